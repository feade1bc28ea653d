package binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import binder.BindingBase;

/**
 * Binding of paywall_loading_dialog (com.github.lanvotor mapper): its views are tagged binding_1 to binding_3 in the layout, so
 * viewsWithIds stays empty; the mapper hands in the root layout.
 */
public class PaywallLoadingDialogBinding extends BindingBase {
    @Nullable
    public static final SparseIntArray viewsWithIds = null;

    public final ConstraintLayout rootLayout;

    public long dirtyFlags = -1L;

    public PaywallLoadingDialogBinding(@Nullable DataBindingComponent bindingComponent, View root, ConstraintLayout rootLayout) {
        super(bindingComponent, root, 0);
        this.rootLayout = rootLayout;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }
}
