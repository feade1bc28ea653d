package d4;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import binder.BindingBase;

/**
 * The base of com.brarinix's layout bindings: layouts without variables, whose dirty flags the
 * mapper sets when it builds a binding.
 */
public abstract class LayoutBinding extends BindingBase {
    public long dirtyFlags = -1L;

    protected LayoutBinding(@Nullable DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
    }

    /**
     * A layout with no bound views: the binding is stored on its root at once.
     */
    protected LayoutBinding(View root) {
        this(null, root);
        setRootTag(root);
        invalidateAll();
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
