/*
 * Keeps the dialog's two buttons in step with their sources. Setting vm marks a pass that reads
 * btnText, registers it as local field 0 and copies its value into the first button. Later changes
 * to that LiveData come back through onFieldChange and set bit 1, so the text is copied again. The
 * click listeners are built once in the constructor and look up mFrag on every click, so setting
 * frag needs no rebind. Dirty bits live in mDirtyFlags and are read and cleared under the instance
 * lock.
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
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;

import com.alvolor.BR;
import com.alvolor.R;
import com.alvolor.lock_screen.alert.LSDialog;
import com.alvolor.lock_screen.alert.LSDialogViewModel;

public class TrLsDialogBindingImpl extends TrLsDialogBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 3–5 hold views that are only referenced. Slots 0–2 are the root and the two bound
        // buttons.
        sViewsWithIds.put(R.id.btnDontShow, 3);
        sViewsWithIds.put(R.id.lsDesc, 4);
        sViewsWithIds.put(R.id.mVideo, 5);
    }
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final Button mboundView1;
    @NonNull
    private final Button mboundView2;
    @NonNull
    private final View.OnClickListener mCallback1;
    @NonNull
    private final View.OnClickListener mCallback2;
    /**
     * Bit 1: vm.btnText changed, bit 2: vm, bit 3: frag, bit 4: invalidate all.
     */
    private long mDirtyFlags = -1L;

    public TrLsDialogBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private TrLsDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field: the button text LiveData of the view model.
        super(bindingComponent, root, 1
            , (CheckBox) bindings[3]
            , (TextView) bindings[4]
            , (VideoView) bindings[5]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (Button) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (Button) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Each listener reads mFrag when clicked. A null fragment makes the click do nothing, and
        // a later setFrag takes effect without rebinding.
        mCallback1 = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LSDialog frag = mFrag;
                if (frag != null) {
                    frag.btnEnableClick();
                }
            }
        };
        mCallback2 = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LSDialog frag = mFrag;
                if (frag != null) {
                    frag.clickClose();
                }
            }
        };
        // Starts from the invalidate-all bit 0x8, so the first pass both copies the text and
        // attaches the listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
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
        if (BR.vm == variableId) {
            setVm((LSDialogViewModel) variable);
        }
        else if (BR.frag == variableId) {
            setFrag((LSDialog) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable LSDialogViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    public void setFrag(@Nullable LSDialog Frag) {
        this.mFrag = Frag;
        synchronized(this) {
            // Bit 0x4 lies outside both masks in executeBindings (0x4 & 0xb = 0 and 0x4 & 0x8 =
            // 0), so a frag change on its own updates no view.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.frag);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the btnText LiveData registered in executeBindings, which is
                // what the unchecked cast relies on.
                return onChangeVmBtnText((MutableLiveData<String>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeVmBtnText(MutableLiveData<String> VmBtnText, int fieldId) {
        // A LiveData change arrives with BR._all. Returning true tells the base class that another
        // binding pass is needed.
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String vmBtnTextGetValue = null;
        LSDialogViewModel vm = mVm;
        MutableLiveData<String> vmBtnText = null;

        // 0xb = 0x8 | 0x2 | 0x1, meaning invalidate all, a new vm or a btnText change. The frag
        // bit 0x4 is left out.
        if ((dirtyFlags & 0xbL) != 0) {
                if (vm != null) {
                    // read vm.btnText
                    vmBtnText = vm.getBtnText();
                }
                // Called even when vmBtnText is null, so switching to a null vm drops the observer
                // on the previous LiveData. LiveData updates only reach the binding while it has a
                // lifecycle owner.
                updateLiveDataRegistration(0, vmBtnText);
                if (vmBtnText != null) {
                    // read vm.btnText.getValue()
                    vmBtnTextGetValue = vmBtnText.getValue();
                }
        }
        if ((dirtyFlags & 0xbL) != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, vmBtnTextGetValue);
        }
        // Listeners are attached only on full invalidation, because they never depend on the
        // values of vm or frag.
        if ((dirtyFlags & 0x8L) != 0) {
            this.mboundView1.setOnClickListener(mCallback1);
            this.mboundView2.setOnClickListener(mCallback2);
        }
    }
}
