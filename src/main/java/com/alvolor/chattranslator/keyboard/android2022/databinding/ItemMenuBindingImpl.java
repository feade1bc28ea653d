/*
 * Concrete binding for the menu card. The constructor collects the root and the three id'd views
 * into an array by slot, hands slots 1 to 3 to the parent's fields and marks everything dirty. The
 * layout has no variables or expressions, so the dirty-flag cycle only sets and clears one flag:
 * invalidateAll sets it, hasPendingBindings reports it, and executeBindings clears it.
 */
package com.alvolor.chattranslator.keyboard.android2022.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.alvolor.chattranslator.keyboard.android2022.R;

public class ItemMenuBindingImpl extends ItemMenuBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final ConstraintLayout mboundView0;
    /**
     * Starts at -1 so every bit counts as dirty until the constructor's invalidateAll sets it to
     * 1.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        // The views have ids and no expressions, so they are found by id: slot 0 is the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.image_bg, 1);
        sViewsWithIds.put(R.id.text_title, 2);
        sViewsWithIds.put(R.id.text_desc, 3);
    }

    public ItemMenuBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree into an array of 4 slots: slot 0 is the root, and slots
        // 1 to 3 follow sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ItemMenuBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order differs from parameter order: text_desc is slot 3 and text_title is slot 2.
        // Index 3 is therefore passed before 2 to match the parent's desc-then-title parameters.
        super(bindingComponent, root, 0, (ImageView) bindings[1], (TextView) bindings[3],
            (TextView) bindings[2]);

        mboundView0 = (ConstraintLayout) bindings[0];
        // Clears the root's tag so that setRootTag can then record this binding on the view.
        mboundView0.setTag(null);

        setRootTag(root);

        // Marks the binding dirty and schedules a rebind, which here only resets the flag.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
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
        // The layout declares no variables.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so a field change never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        // No expressions to evaluate.
    }
}
