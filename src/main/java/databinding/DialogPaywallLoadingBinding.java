package databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import binder.BindingBase;

/**
 * Binding of z_dialog_paywall_loading (com.lanrerel mapper): its views are tagged binding_1 to binding_3 in the layout, so
 * includes stays empty; the mapper hands in the root layout.
 */
public class DialogPaywallLoadingBinding extends BindingBase {
    @Nullable
    public static final SparseIntArray includes = null;

    public final ConstraintLayout rootLayout;

    public long mDirtyFlags = -1L;

    public DialogPaywallLoadingBinding(@Nullable DataBindingComponent bindingComponent, View root, ConstraintLayout rootLayout) {
        super(bindingComponent, root, 0);
        this.rootLayout = rootLayout;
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
