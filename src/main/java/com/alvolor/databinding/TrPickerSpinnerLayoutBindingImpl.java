/*
 * Maps the tr_picker_spinner_layout views into the binding's fields and binds nothing else. With
 * no variables and no observed fields, executeBindings only clears the dirty bits.
 * hasPendingBindings is therefore true from construction until the first pass runs.
 */
package com.alvolor.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.alvolor.R;
import com.raltevo.views.spinner.MSearchableSpinner;

public class TrPickerSpinnerLayoutBindingImpl extends TrPickerSpinnerLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots follow the layout order: input spinner 1, swap button 2, output spinner 3. Slot 0
        // is the root.
        sViewsWithIds.put(R.id.inputSpinner, 1);
        sViewsWithIds.put(R.id.swapLng, 2);
        sViewsWithIds.put(R.id.outputSpinner, 3);
    }
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * The layout has no variables: bit 1 only means invalidate all.
     */
    private long mDirtyFlags = -1L;

    public TrPickerSpinnerLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private TrPickerSpinnerLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes slot 3 before slot 2 to match the superclass parameter order of input, output,
        // swap.
        super(bindingComponent, root, 0
            , (MSearchableSpinner) bindings[1]
            , (MSearchableSpinner) bindings[3]
            , (Button) bindings[2]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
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
        // With no variables declared, every id is rejected and the value is ignored.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Nothing is bound; clearing the bits is all that makes hasPendingBindings return
            // false afterwards.
            mDirtyFlags = 0;
        }
    }
}
