/*
 * Binds a variable-free layout through one dirty flag. invalidateAll sets the flag and requests a
 * rebind, and executeBindings resets it. No view is touched by the binding itself.
 */
package binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import binder.BindingBase;

/**
 * Binding of deferred_link_sample_otp_dialog (com.github.lanvotor mapper): its views are tagged binding_1 to binding_10 in
 * the layout, so viewsWithIds stays empty.
 */
public class DeferredLinkSampleOtpDialogBinding extends BindingBase {
    @Nullable
    public static final SparseIntArray viewsWithIds = null;

    /**
     * All bits set at start, so hasPendingBindings is true until executeBindings first runs.
     */
    public long dirtyFlags = -1L;

    public DeferredLinkSampleOtpDialogBinding(View root, int localFieldCount, @Nullable DataBindingComponent bindingComponent) {
        super(bindingComponent, root, localFieldCount);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any nonzero value means pending; which bit is set is not checked anywhere here.
            dirtyFlags = 1;
        }
        // Requested after the flag is set and outside the lock, so the rebind finds the flag
        // already marked.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Uses the same monitor as the writers, so a reader on another thread sees the latest
            // flag.
            return dirtyFlags != 0;
        }
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Resetting the flag is all the work, since no binding expressions exist to evaluate.
            dirtyFlags = 0;
        }
    }
}
