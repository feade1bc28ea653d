/*
 * Keeps the translate screen's views in step with a SelectLangViewModel and a TranslateViewModel
 * through a bit mask of dirty flags, mapped at the end of the class. Setters and LiveData
 * callbacks only set bits and request a rebind. executeBindings later takes and clears the mask
 * and re-reads only the values behind the set bits. It also re-registers LiveData observers in
 * slots 0 to 2, then writes two language titles and the visibility of three icons. A click on
 * imageCopy is routed through ClickCallback into _internalCallbackOnClick, which asks the current
 * TranslateViewModel to copy to the clipboard.
 */
package com.rallelix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.rallelix.BR;
import com.rallelix.R;

import callback.ClickCallback;

/**
 * Implementing ClickCallback.Listener lets this binding pass itself to ClickCallback, so clicks
 * come back here.
 */
public class SpeechFragmentTranslateBindingImpl extends SpeechFragmentTranslateBinding implements ClickCallback.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to binding-array slots for views that have no binding expression; these
        // are found by id in slots 6 to 13. Slots 0 to 5 hold the bound views, which the library
        // locates by their tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.image_source_flag, 6);
        sViewsWithIds.put(R.id.text_source_lang, 7);
        sViewsWithIds.put(R.id.image_target_flag, 8);
        sViewsWithIds.put(R.id.text_target_lang, 9);
        sViewsWithIds.put(R.id.image_voice_, 10);
        sViewsWithIds.put(R.id.imageView, 11);
        sViewsWithIds.put(R.id.layout_bottom, 12);
        sViewsWithIds.put(R.id.guideline2, 13);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public SpeechFragmentTranslateBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 is the size of the bindings array, one entry for each of slots 0 to 13.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private SpeechFragmentTranslateBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the number of observed LiveData slots, matching ids 0 to 2 in onFieldChange. The
        // array order is not the field order: imageShare is slot 1 and imageCopy is slot 2, so
        // each cast must match the slot the layout assigned.
        super(bindingComponent, root, 3
            , (android.widget.TextView) bindings[4]
            , (androidx.constraintlayout.widget.Guideline) bindings[13]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[9]
            );
        // Clears the tags that marked the bound views for mapBindings, now that the views are held
        // in fields.
        this.firstSelectedLang.setTag(null);
        this.imageCopy.setTag(null);
        this.imageListen.setTag(null);
        this.imageShare.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.secondSelectedLang.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new ClickCallback(this, 1);
        // Runs after mCallback1 is assigned, so the first executeBindings can attach the listener
        // to imageCopy.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Uses plain assignment rather than OR. Bit 0x20 alone is enough because every
                // mask in executeBindings contains it: 0x2b = 0x20|0x08|0x02|0x01 and 0x34 =
                // 0x20|0x10|0x04, so every block runs.
                mDirtyFlags = 0x20L;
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
        // An unknown variable id returns false and changes nothing. A known id given an object of
        // the wrong type fails the cast with ClassCastException.
        boolean variableSet = true;
        if (BR.selectLangViewModel == variableId) {
            setSelectLangViewModel((com.rallelix.ui.selectlang.SelectLangViewModel) variable);
        }
        else if (BR.translateViewModel == variableId) {
            setTranslateViewModel((com.rallelix.ui.translate.TranslateViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSelectLangViewModel(@Nullable com.rallelix.ui.selectlang.SelectLangViewModel SelectLangViewModel) {
        this.mSelectLangViewModel = SelectLangViewModel;
        synchronized(this) {
            // Bit 0x08 is in both title masks, 0x29 and 0x2a. A new view model therefore re-reads
            // both LiveData objects and moves the observers in slots 0 and 1.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.selectLangViewModel);
        super.requestRebind();
    }
    @Override
    public void setTranslateViewModel(@Nullable com.rallelix.ui.translate.TranslateViewModel TranslateViewModel) {
        this.mTranslateViewModel = TranslateViewModel;
        synchronized(this) {
            // Bit 0x10 appears only in mask 0x34, so a new translate view model re-reads only the
            // options visibility.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.translateViewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateLiveDataRegistration: 0 is the second language,
        // 1 the first language and 2 the options visibility. Returning true makes the library
        // schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeSelectLangViewModelSecondSelectedLang((androidx.lifecycle.LiveData<com.rallelix.model.LangModel>) object, fieldId);
            case 1 :
                return onChangeSelectLangViewModelFirstSelectedLang((androidx.lifecycle.LiveData<com.rallelix.model.LangModel>) object, fieldId);
            case 2 :
                return onChangeTranslateViewModelAreOptionsVisible((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSelectLangViewModelSecondSelectedLang(androidx.lifecycle.LiveData<com.rallelix.model.LangModel> SelectLangViewModelSecondSelectedLang, int fieldId) {
        // LiveData value changes arrive as BR._all. Any other field id returns false, and no
        // rebind follows.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSelectLangViewModelFirstSelectedLang(androidx.lifecycle.LiveData<com.rallelix.model.LangModel> SelectLangViewModelFirstSelectedLang, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTranslateViewModelAreOptionsVisible(androidx.lifecycle.LiveData<java.lang.Boolean> TranslateViewModelAreOptionsVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing the mask under the lock means a change made while bindings run
            // sets fresh bits and triggers another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String selectLangViewModelSecondSelectedLangTitle = null;
        int translateViewModelAreOptionsVisibleViewVISIBLEViewGONE = 0;
        com.rallelix.ui.selectlang.SelectLangViewModel selectLangViewModel = mSelectLangViewModel;
        com.rallelix.model.LangModel selectLangViewModelSecondSelectedLangGetValue = null;
        java.lang.String selectLangViewModelFirstSelectedLangTitle1 = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> translateViewModelAreOptionsVisible = null;
        androidx.lifecycle.LiveData<com.rallelix.model.LangModel> selectLangViewModelSecondSelectedLang = null;
        androidx.lifecycle.LiveData<com.rallelix.model.LangModel> selectLangViewModelFirstSelectedLang = null;
        java.lang.Boolean translateViewModelAreOptionsVisibleGetValue = null;
        boolean translateViewModelAreOptionsVisibleViewBooleanTrueViewBooleanFalse = false;
        com.rallelix.model.LangModel selectLangViewModelFirstSelectedLangGetValue1 = null;
        com.rallelix.ui.translate.TranslateViewModel translateViewModel = mTranslateViewModel;

        if ((dirtyFlags & 0x2bL) != 0) {


                if ((dirtyFlags & 0x29L) != 0) {
                    if (selectLangViewModel != null) {
                        // read selectLangViewModel.secondSelectedLang
                        selectLangViewModelSecondSelectedLang = selectLangViewModel.getSecondSelectedLang();
                    }
                    // Replaces whatever LiveData slot 0 observed before. With a null view model,
                    // null is passed here, which drops the old observer.
                    updateLiveDataRegistration(0, selectLangViewModelSecondSelectedLang);


                    if ((selectLangViewModelSecondSelectedLang != null)) {
                        // read selectLangViewModel.secondSelectedLang.getValue()
                        selectLangViewModelSecondSelectedLangGetValue = selectLangViewModelSecondSelectedLang.getValue();
                    }

                    // A null view model, null LiveData or null value all leave the title null, and
                    // that null is passed to setText.
                    if (selectLangViewModelSecondSelectedLangGetValue != null) {
                        // read selectLangViewModel.secondSelectedLang.getValue().title
                        selectLangViewModelSecondSelectedLangTitle = selectLangViewModelSecondSelectedLangGetValue.getTitle();
                    }
                }
                if ((dirtyFlags & 0x2aL) != 0) {
                    if (selectLangViewModel != null) {
                        // read selectLangViewModel.firstSelectedLang
                        selectLangViewModelFirstSelectedLang = selectLangViewModel.getFirstSelectedLang();
                    }
                    updateLiveDataRegistration(1, selectLangViewModelFirstSelectedLang);


                    if (selectLangViewModelFirstSelectedLang != null) {
                        // read selectLangViewModel.firstSelectedLang.getValue()
                        selectLangViewModelFirstSelectedLangGetValue1 = selectLangViewModelFirstSelectedLang.getValue();
                    }

                    if (selectLangViewModelFirstSelectedLangGetValue1 != null) {
                        // read selectLangViewModel.firstSelectedLang.getValue().title
                        selectLangViewModelFirstSelectedLangTitle1 = selectLangViewModelFirstSelectedLangGetValue1.getTitle();
                    }
                }
        }
        if ((dirtyFlags & 0x34L) != 0) {



                if (translateViewModel != null) {
                    // read translateViewModel.areOptionsVisible
                    translateViewModelAreOptionsVisible = translateViewModel.getAreOptionsVisible();
                }
                // Runs whenever mask 0x34 matches, so a new translate view model or a full
                // invalidation moves the slot 2 observer.
                updateLiveDataRegistration(2, translateViewModelAreOptionsVisible);


                // safeUnbox turns a null Boolean into false. So a missing view model, LiveData or
                // value gives null → false → View.GONE.
                if (translateViewModelAreOptionsVisible != null) {
                    // read translateViewModel.areOptionsVisible.getValue()
                    translateViewModelAreOptionsVisibleGetValue = translateViewModelAreOptionsVisible.getValue();
                }


                // read safeUnbox(translateViewModel.areOptionsVisible.getValue())
                translateViewModelAreOptionsVisibleViewBooleanTrueViewBooleanFalse = androidx.databinding.ViewDataBinding.safeUnbox(translateViewModelAreOptionsVisibleGetValue);


                // These bits are set only in the local copy, not in mDirtyFlags. 0x80 marks the
                // true branch and 0x40 the false branch.
                if((dirtyFlags & 0x34L) != 0) {
                    if(translateViewModelAreOptionsVisibleViewBooleanTrueViewBooleanFalse) {
                            dirtyFlags |= 0x80L;
                        }
                        else {
                            dirtyFlags |= 0x40L;
                        }
                }


                // read safeUnbox(translateViewModel.areOptionsVisible.getValue()) ? View.VISIBLE : View.GONE
                translateViewModelAreOptionsVisibleViewVISIBLEViewGONE = translateViewModelAreOptionsVisibleViewBooleanTrueViewBooleanFalse ? android.view.View.VISIBLE : android.view.View.GONE;
        }
        if ((dirtyFlags & 0x2aL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.firstSelectedLang, selectLangViewModelFirstSelectedLangTitle1);
        }
        // The listener is set only on a full invalidation, such as the first pass after
        // construction. A new view model needs no reset, because the callback reads
        // mTranslateViewModel at click time.
        if ((dirtyFlags & 0x20L) != 0) {

            this.imageCopy.setOnClickListener(mCallback1);
        }
        // The copy, listen and share icons always share one visibility.
        if ((dirtyFlags & 0x34L) != 0) {

            this.imageCopy.setVisibility(translateViewModelAreOptionsVisibleViewVISIBLEViewGONE);
            this.imageListen.setVisibility(translateViewModelAreOptionsVisibleViewVISIBLEViewGONE);
            this.imageShare.setVisibility(translateViewModelAreOptionsVisibleViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x29L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.secondSelectedLang, selectLangViewModelSecondSelectedLangTitle);
        }
    }
    /**
     * sourceId and the clicked view are not read. The field is copied to a local so the null check
     * and the call see the same view model. With no view model, the click does nothing.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.rallelix.ui.translate.TranslateViewModel translateViewModel = mTranslateViewModel;
        // translateViewModel != null
        boolean translateViewModelJavaLangObjectNull = false;



        translateViewModelJavaLangObjectNull = (translateViewModel) != (null);
        if (translateViewModelJavaLangObjectNull) {


            translateViewModel.copyTextToClipboard();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): selectLangViewModel.secondSelectedLang
        flag 1 (0x2L): selectLangViewModel.firstSelectedLang
        flag 2 (0x4L): translateViewModel.areOptionsVisible
        flag 3 (0x8L): selectLangViewModel
        flag 4 (0x10L): translateViewModel
        flag 5 (0x20L): all bindings invalidated
        flag 6 (0x40L): safeUnbox(translateViewModel.areOptionsVisible.getValue()) is false
        flag 7 (0x80L): safeUnbox(translateViewModel.areOptionsVisible.getValue()) is true
    flag mapping end*/
}
