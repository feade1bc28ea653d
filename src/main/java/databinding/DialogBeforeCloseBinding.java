/*
 * Keeps a pending-binding flag for dialog_before_close. The constructor marks it dirty through
 * invalidateAll, hasPendingBindings reports it, and executeBindings clears it with no views to
 * update.
 */
package databinding;

import android.view.View;

import androidx.annotation.NonNull;

import binder.BindingBase;

/**
 * Binding of dialog_before_close, a layout with no bound views or variables (com.lanrerel mapper).
 */
public class DialogBeforeCloseBinding extends BindingBase {
    private long mDirtyFlags = -1L;

    /**
     * Passes no binding component and zero observable fields to the base class.
     */
    public DialogBeforeCloseBinding(@NonNull View root) {
        super(null, root, 0);
        setRootTag(root);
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
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
