/*
 * Keeps the language screen in step with a SelectLangViewModel and a SpeechMainActivity. Setting
 * either variable, or a change in the model's firstSelectedLang or secondSelectedLang LiveData,
 * ORs a bit into mDirtyFlags and requests a rebind. executeBindings then takes and clears the bits
 * and reruns only the bindings whose mask they hit. A pass writes each LiveData's current title
 * into textLang1 or textLang2, re-registers the observed LiveData so a replaced model is watched,
 * and reapplies the click adapters for the next button and the swap wrapper.
 */
package com.rallelix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.rallelix.BR;
import com.rallelix.R;

/**
 * Binds the language screen: the two titles follow the view model's selections, the swap wrapper
 * swaps them and the next button opens the translate screen.
 */
public class SpeechFragmentSelectLangBindingImpl extends SpeechFragmentSelectLangBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 0-4 are the root and the views with expressions, found by tag.
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 5 to 8 hold views that have ids but no expressions; they only fill the base class
        // fields.
        sViewsWithIds.put(R.id.image_main, 5);
        sViewsWithIds.put(R.id.layout_source_lang, 6);
        sViewsWithIds.put(R.id.image_change_lang, 7);
        sViewsWithIds.put(R.id.layout_target_lang, 8);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.RelativeLayout mboundView2;

    public SpeechFragmentSelectLangBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots, so the highest index, 8, fits.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private SpeechFragmentSelectLangBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 observed LiveData fields: 0 is the second language, 1 the first.
        super(bindingComponent, root, 2
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        // Each tagged view's tag is cleared once found, so the marker mapBindings used to locate
        // it does not stay on the view.
        this.btnNext.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Slot 2 is the wrapper around the swap image. It is kept only here, because bindSwapClick
        // targets it.
        this.mboundView2 = (android.widget.RelativeLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.textLang1.setTag(null);
        this.textLang2.setTag(null);
        setRootTag(root);
        // The flags start as all ones, and invalidateAll replaces them with 0x10. Every mask in
        // executeBindings includes 0x10, so the first pass runs each binding once.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any id other than the two variables returns false and changes nothing; a value of the
        // wrong type fails at the cast.
        if (BR.selectLangViewModel == variableId) {
            setSelectLangViewModel((com.rallelix.ui.selectlang.SelectLangViewModel) variable);
        }
        else if (BR.speechActivity == variableId) {
            setSpeechActivity((com.rallelix.SpeechMainActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSelectLangViewModel(@Nullable com.rallelix.ui.selectlang.SelectLangViewModel SelectLangViewModel) {
        // The field is stored before the bit is set, so the scheduled pass reads the new model.
        // Bit 0x4 is in every mask, so a new model reruns every binding and re-registers both
        // LiveData.
        this.mSelectLangViewModel = SelectLangViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        // notifyPropertyChanged informs listeners on this binding; requestRebind schedules
        // executeBindings rather than running it now.
        notifyPropertyChanged(BR.selectLangViewModel);
        super.requestRebind();
    }
    @Override
    public void setSpeechActivity(@Nullable com.rallelix.SpeechMainActivity SpeechActivity) {
        // Bit 0x8 appears only in mask 0x1c, so a new activity reruns just the next button's
        // binding.
        this.mSpeechActivity = SpeechActivity;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.speechActivity);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is secondSelectedLang and 1 is firstSelectedLang, the same slots that
        // executeBindings registers; any other id is ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeSelectLangViewModelSecondSelectedLang((androidx.lifecycle.LiveData<com.rallelix.model.LangModel>) object, fieldId);
            case 1 :
                return onChangeSelectLangViewModelFirstSelectedLang((androidx.lifecycle.LiveData<com.rallelix.model.LangModel>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSelectLangViewModelSecondSelectedLang(androidx.lifecycle.LiveData<com.rallelix.model.LangModel> SelectLangViewModelSecondSelectedLang, int fieldId) {
        // A LiveData change arrives as BR._all. Returning true makes the base class request a
        // rebind; any other field id is refused.
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Bit 0x1 is only in masks 0x17 and 0x15, so a change in the second language
                    // rereads and sets only textLang2.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSelectLangViewModelFirstSelectedLang(androidx.lifecycle.LiveData<com.rallelix.model.LangModel> SelectLangViewModelFirstSelectedLang, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Bit 0x2 is only in masks 0x17 and 0x16, so a change in the first language
                    // touches only textLang1.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The flags are read and cleared together under the lock; a change arriving during the
            // pass sets new bits for the next one.
            mDirtyFlags = 0;
        }
        java.lang.String selectLangViewModelSecondSelectedLangTitle = null;
        java.lang.String selectLangViewModelFirstSelectedLangTitle = null;
        // The variables are read once into locals, so the whole pass works with one model and one
        // activity.
        com.rallelix.ui.selectlang.SelectLangViewModel selectLangViewModel = mSelectLangViewModel;
        com.rallelix.SpeechMainActivity speechActivity = mSpeechActivity;
        androidx.lifecycle.LiveData<com.rallelix.model.LangModel> selectLangViewModelSecondSelectedLang = null;
        androidx.lifecycle.LiveData<com.rallelix.model.LangModel> selectLangViewModelFirstSelectedLang = null;
        com.rallelix.model.LangModel selectLangViewModelSecondSelectedLangGetValue = null;
        com.rallelix.model.LangModel selectLangViewModelFirstSelectedLangGetValue = null;

        // 0x17 combines the refresh, model and both LiveData bits, the only changes that can alter
        // a title. Example: only firstSelectedLang changed, so dirtyFlags is 0x2. 0x2 & 0x15 is
        // zero, so the second title is skipped. 0x2 & 0x16 is nonzero, so the first title is
        // reread. 0x2 & 0x1c and 0x2 & 0x14 are zero, so the click adapters are not reapplied.
        if ((dirtyFlags & 0x17L) != 0) {


                if ((dirtyFlags & 0x15L) != 0) {
                    if (selectLangViewModel != null) {
                        // read selectLangViewModel.secondSelectedLang
                        selectLangViewModelSecondSelectedLang = selectLangViewModel.getSecondSelectedLang();
                    }
                    // This points local field 0 at the current LiveData. A new model's LiveData
                    // replaces the old one as the watched value, and null stops watching. Updates
                    // arrive only while the binding has a lifecycle owner.
                    updateLiveDataRegistration(0, selectLangViewModelSecondSelectedLang);


                    if (selectLangViewModelSecondSelectedLang != null) {
                        // read selectLangViewModel.secondSelectedLang.getValue()
                        selectLangViewModelSecondSelectedLangGetValue = selectLangViewModelSecondSelectedLang.getValue();
                    }

                    // Any link may be null (model, LiveData, value or title); the title then stays
                    // null, and null is what setAnimatedText receives.
                    if (selectLangViewModelSecondSelectedLangGetValue != null) {
                        // read selectLangViewModel.secondSelectedLang.getValue().title
                        selectLangViewModelSecondSelectedLangTitle = selectLangViewModelSecondSelectedLangGetValue.getTitle();
                    }
                }
                if ((dirtyFlags & 0x16L) != 0) {
                    if (selectLangViewModel != null) {
                        // read selectLangViewModel.firstSelectedLang
                        selectLangViewModelFirstSelectedLang = selectLangViewModel.getFirstSelectedLang();
                    }
                    // Local field 1 follows the first language the same way, so a replaced model's
                    // old LiveData is no longer watched.
                    updateLiveDataRegistration(1, selectLangViewModelFirstSelectedLang);


                    if (selectLangViewModelFirstSelectedLang != null) {
                        // read selectLangViewModel.firstSelectedLang.getValue()
                        selectLangViewModelFirstSelectedLangGetValue = selectLangViewModelFirstSelectedLang.getValue();
                    }

                    if (selectLangViewModelFirstSelectedLangGetValue != null) {
                        // read selectLangViewModel.firstSelectedLang.getValue().title
                        selectLangViewModelFirstSelectedLangTitle = selectLangViewModelFirstSelectedLangGetValue.getTitle();
                    }
                }
        }
        // 0x1c is the refresh, model and activity bits, the two values navigateToTranslateFragment
        // takes. LiveData changes never reach it.
        if ((dirtyFlags & 0x1cL) != 0) {

            com.rallelix.helper.BindingAdapters.navigateToTranslateFragment(this.btnNext, speechActivity, selectLangViewModel);
        }
        if ((dirtyFlags & 0x14L) != 0) {

            // This runs on a refresh or a model change (0x14), since the swap adapter depends only
            // on the wrapper and the model.
            com.rallelix.helper.BindingAdapters.bindSwapClick(this.mboundView2, selectLangViewModel);
        }
        if ((dirtyFlags & 0x16L) != 0) {

            // textLang1 shows the first language (mask 0x16) and textLang2 below it the second
            // (0x15). Each is set even when its title is null.
            com.rallelix.helper.BindingAdapters.setAnimatedText(this.textLang1, selectLangViewModelFirstSelectedLangTitle);
        }
        if ((dirtyFlags & 0x15L) != 0) {

            com.rallelix.helper.BindingAdapters.setAnimatedText(this.textLang2, selectLangViewModelSecondSelectedLangTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): selectLangViewModel.secondSelectedLang
        flag 1 (0x2L): selectLangViewModel.firstSelectedLang
        flag 2 (0x4L): selectLangViewModel
        flag 3 (0x8L): speechActivity
        flag 4 (0x10L): null
    flag mapping end*/
}
