/*
 * Implements the copy popup binding. The constructor maps the layout into seven slots, sets the
 * fields, builds two click listeners and schedules a first binding pass. setActivity marks bit 1
 * dirty and requests a rebind, while invalidateAll marks bit 2 and also invalidates the included
 * picker. executeBindings snapshots and clears the flags under a lock, attaches the listeners only
 * when bit 2 was set, and always runs the picker's pass. The listeners read mActivity at click
 * time, so they do not need replacing when the activity changes.
 */
package com.alvolor.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import at.blogc.android.views.ExpandableTextView;

import com.alvolor.BR;
import com.alvolor.R;
import com.alvolor.copy_popup.CopyActivity;

public class TrActivityCopyBindingImpl extends TrActivityCopyBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The picker is an included layout under the root (slot 0); its binding takes slot 4.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0,
            new String[] {"tr_picker_spinner_layout"},
            new int[] {4},
            new int[] {R.layout.tr_picker_spinner_layout});
        // edtInput, progressTranslate and txtOutputLng map to slots 3, 5 and 6; the array size 7
        // covers slots 0 to 6.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.edtInput, 3);
        sViewsWithIds.put(R.id.progressTranslate, 5);
        sViewsWithIds.put(R.id.txtOutputLng, 6);
    }
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * The layout's other button, kept only for its listener, which calls restartApp on the
     * activity.
     */
    @NonNull
    private final Button mboundView1;
    @NonNull
    private final View.OnClickListener mCallback1;
    @NonNull
    private final View.OnClickListener mCallback2;
    /**
     * Bit 1: activity, bit 2: invalidate all.
     */
    private long mDirtyFlags = -1L;

    public TrActivityCopyBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: 0 root, 1 and 2 buttons, 3 input, 4 picker binding, 5 progress bar, 6
        // output.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private TrActivityCopyBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // _localFieldCount is 0: no observable fields are watched, which is why onFieldChange
        // always returns false.
        super(bindingComponent, root, 0
            , (Button) bindings[2]
            , (EditText) bindings[3]
            , (TrPickerSpinnerLayoutBinding) bindings[4]
            , (ProgressBar) bindings[5]
            , (ExpandableTextView) bindings[6]
            );
        this.btnTranslate.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (Button) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Listeners read the activity at click time, so a later setActivity is seen.
        mCallback1 = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CopyActivity activity = mActivity;
                if (activity != null) {
                    activity.restartApp();
                }
            }
        };
        mCallback2 = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CopyActivity activity = mActivity;
                if (activity != null) {
                    activity.translateInput();
                }
            }
        };
        // Sets bit 2 and invalidates the picker, so the first executeBindings attaches both
        // listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment replaces any pending bit 1; executeBindings reads only bit 2, so the
                // activity flag has no separate effect there.
                mDirtyFlags = 0x2L;
        }
        // The picker is invalidated too, so its own bindings run again on the next pass.
        picker.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included picker counts as pending here, since executeBindings runs
        // it as well.
        if (picker.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the activity variable is known: setVariable(BR.activity, a) sets it and returns
        // true, and any other id returns false to show nothing was applied.
        if (BR.activity == variableId) {
            setActivity((CopyActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setActivity(@Nullable CopyActivity Activity) {
        this.mActivity = Activity;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers of this binding hear about the new activity; the rebind that follows finds
        // only bit 1 set, so it changes no listeners.
        notifyPropertyChanged(BR.activity);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the owner to the picker so its lifecycle-aware bindings follow the same owner.
        picker.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are read and cleared together under the lock, so a setActivity running
            // concurrently sets its bit afterwards and triggers another pass instead of being
            // lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Example: after the constructor the flags are 0x2, so the listeners are attached. After a
        // later setActivity alone the flags are 0x1 and this branch is skipped, which is enough
        // because the listeners read mActivity when clicked.
        if ((dirtyFlags & 0x2L) != 0) {
            // btnTranslate calls translateInput; the other button calls restartApp.
            this.btnTranslate.setOnClickListener(mCallback2);
            this.mboundView1.setOnClickListener(mCallback1);
        }
        // Runs the picker's pending bindings on every pass, whatever this binding's dirty bits
        // are.
        executeBindingsOn(picker);
    }
}
