/*
 * Binds the language list of a SelectLangViewModel to the rvLanguages RecyclerView inside a
 * RelativeLayout root. The dirty-flag bits record what changed: 0x1 when the observed allLanguages
 * LiveData reports a change, 0x2 when a new view model is set, and 0x4 when everything is
 * invalidated. setSelectLangViewModel and onFieldChange set bits and schedule a rebind.
 * executeBindings then takes and clears the bits, re-subscribes to the current LiveData and passes
 * its value to BindingAdapters.setLangData.
 */
package com.rallelix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.rallelix.BR;

public class SpeechSelectLangDialogBindingImpl extends SpeechSelectLangDialogBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public SpeechSelectLangDialogBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 2 matches the two views read from the resulting array: index 0 is the root
        // RelativeLayout and index 1 is the RecyclerView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private SpeechSelectLangDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable field slots, which matches slot 0 used by
        // updateLiveDataRegistration and onFieldChange.
        super(bindingComponent, root, 1
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // The view tags are cleared once the views have been located, so they do not keep the
        // markers that mapBindings matched on.
        this.mboundView0.setTag(null);
        this.rvLanguages.setTag(null);
        setRootTag(root);
        // Sets every bit before the first pass, so the first executeBindings reads the view model
        // even if no variable has been set yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, replacing the initial all-ones value. Any nonzero
                // value passes the 0x7 test in executeBindings, so this still forces a full pass.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Only this binding's own flags are checked, because the layout has no included
            // bindings whose pending state would also count.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Returns false for any other variable id so the caller knows the value was not accepted.
        // A value of the wrong type for this id fails the cast.
        if (BR.selectLangViewModel == variableId) {
            setSelectLangViewModel((com.rallelix.ui.selectlang.SelectLangViewModel) variable);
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
            // Bit 0x2 makes the next pass read getAllLanguages() again from the new object, which
            // may be null.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.selectLangViewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the LiveData registered in executeBindings, so only list changes
                // arrive here.
                return onChangeSelectLangViewModelAllLanguages((androidx.lifecycle.LiveData<java.util.List<com.rallelix.model.LangModel>>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSelectLangViewModelAllLanguages(androidx.lifecycle.LiveData<java.util.List<com.rallelix.model.LangModel>> SelectLangViewModelAllLanguages, int fieldId) {
        // Only a whole-object change (BR._all) marks the list dirty, and returning true asks for a
        // rebind. Any other field id is ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and reset together under the lock. A change that arrives during
            // binding then sets fresh bits and causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.util.List<com.rallelix.model.LangModel> androidxLifecycleLiveDataComRallelixModelLangModelValue = null;
        androidx.lifecycle.LiveData<java.util.List<com.rallelix.model.LangModel>> SelectLangViewModelAllLanguages = null;
        com.rallelix.ui.selectlang.SelectLangViewModel SelectLangViewModel = mSelectLangViewModel;

        // The mask 0x7 covers all three bits, so any kind of change reads the view model and list
        // again.
        if ((dirtyFlags & 0x7L) != 0) {



                if (SelectLangViewModel != null) {
                    // read SelectLangViewModel.allLanguages
                    SelectLangViewModelAllLanguages = SelectLangViewModel.getAllLanguages();
                }
                // Registering on every pass moves the observer to the current LiveData. When the
                // view model is null, a null LiveData is passed here.
                updateLiveDataRegistration(0, SelectLangViewModelAllLanguages);


                // If there is no view model, no LiveData, or the LiveData has no value yet,
                // setLangData receives null.
                if (SelectLangViewModelAllLanguages != null) {
                    // read SelectLangViewModel.allLanguages.getValue()
                    androidxLifecycleLiveDataComRallelixModelLangModelValue = SelectLangViewModelAllLanguages.getValue();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            com.rallelix.helper.BindingAdapters.setLangData(this.rvLanguages, androidxLifecycleLiveDataComRallelixModelLangModelValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): selectLangViewModel.allLanguages
        flag 1 (0x2L): selectLangViewModel
        flag 2 (0x4L): invalidate all
    flag mapping end*/
}
