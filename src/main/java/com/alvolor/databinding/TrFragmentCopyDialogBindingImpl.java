/*
 * Builds the concrete binding for tr_fragment_copy_dialog, with the root LinearLayout at slot 0,
 * the OK button at slot 1 and three id views at slots 2 to 4. The constructor creates one click
 * listener that dismisses whichever CopyDialog is bound at click time. executeBindings installs
 * that listener on the OK button only on a full invalidation. setDialog, or setVariable with
 * BR.dialog, stores the dialog, sets bit 1 and requests a rebind.
 */
package com.alvolor.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.alvolor.BR;
import com.alvolor.R;
import com.alvolor.copy_popup.dilaog.CopyDialog;

public class TrFragmentCopyDialogBindingImpl extends TrFragmentCopyDialogBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot 1, the OK button, has no entry here, yet it still lands in bindings[1], which the
        // constructor reads.
        sViewsWithIds.put(R.id.btnDontShow, 2);
        sViewsWithIds.put(R.id.copyDesc, 3);
        sViewsWithIds.put(R.id.mVideo, 4);
    }
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final Button mboundView1;
    @NonNull
    private final View.OnClickListener mCallback1;
    /**
     * Bit 1: dialog, bit 2: invalidate all.
     */
    private long mDirtyFlags = -1L;

    public TrFragmentCopyDialogBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the root, the OK button and the three views above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private TrFragmentCopyDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (CheckBox) bindings[2]
            , (TextView) bindings[3]
            , (VideoView) bindings[4]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (Button) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        mCallback1 = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Copying the field into a local keeps the null check and the dismiss call on the
                // same dialog.
                CopyDialog dialog = mDialog;
                if (dialog != null) {
                    dialog.dismiss();
                }
            }
        };
        // Called last, after the listener exists, because the first executeBindings installs it.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs, so the -1L start value and any bit 1 are dropped.
                mDirtyFlags = 0x2L;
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
        // Any other id returns false and leaves the dialog unchanged.
        if (BR.dialog == variableId) {
            setDialog((CopyDialog) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setDialog(@Nullable CopyDialog Dialog) {
        this.mDialog = Dialog;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of BR.dialog, and requestRebind then schedules executeBindings.
        notifyPropertyChanged(BR.dialog);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only bit 2 installs the listener. Bit 1 alone needs no view work because the listener
        // reads mDialog when clicked. For example, after construction the flags are 0x2 and the
        // listener is set; a later setDialog makes them 0x1, and the next pass just clears them.
        if ((dirtyFlags & 0x2L) != 0) {
            this.mboundView1.setOnClickListener(mCallback1);
        }
    }
}
