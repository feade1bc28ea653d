/*
 * Binds a Lang to the check box of one language row. setLanguage stores the value, sets bit 1 and
 * requests a rebind, while invalidateAll sets bit 2. executeBindings takes and clears the bits,
 * and if either is set it writes language.getCountry() to lngBox. No observable fields are
 * registered, so onFieldChange never reports a change.
 */
package com.lantavel.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.raltevo.lng.Lang;

import com.lantavel.BR;

public class KbItemLngBindingImpl extends KbItemLngBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final ConstraintLayout mboundView0;
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public KbItemLngBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: the root ConstraintLayout in slot 0 and the CheckBox in slot 1; no views are
        // mapped by id alone.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private KbItemLngBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local field slots, because this layout observes no LiveData or observable fields.
        super(bindingComponent, root, 0, (CheckBox) bindings[1]);

        lngBox.setTag(null);

        mboundView0 = (ConstraintLayout) bindings[0];
        mboundView0.setTag(null);

        setRootTag(root);

        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 marks a full refresh; the mask 3 (1|2) in executeBindings covers both this bit
            // and the setLanguage bit.
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only BR.language is accepted; any other id returns false, and a value that is not a Lang
        // throws at the cast.
        if (BR.language == variableId) {
            setLanguage((Lang) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setLanguage(@Nullable Lang Language) {
        this.mLanguage = Language;
        synchronized (this) {
            mDirtyFlags |= 1;
        }
        notifyPropertyChanged(BR.language);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and then clearing under the lock lets a setLanguage call made during the
            // write trigger a further pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int languageCountry = 0;
        Lang language = mLanguage;

        if ((dirtyFlags & 3) != 0) {
                if (language != null) {
                    // read language.country
                    languageCountry = language.getCountry();
                }
        }
        if ((dirtyFlags & 3) != 0) {
            // TextView.setText(int) treats the number as a string resource id, not as literal
            // text.
            this.lngBox.setText(languageCountry);
        }
    }
}
