/*
 * Binds keyboard_trial_fragment's views and its one variable, isPreview. bind checks the root's
 * tag, has the base map the tagged views into a four-slot array, and keeps slots 1 to 3 as fields.
 * setIsPreview and invalidateAll set a dirty bit and ask for a rebind. executeBindings then takes
 * and clears the flags under the lock and shows or hides tvDesc.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;

import com.brarinix.R;

import binder.BindingBase;

/**
 * Binding of keyboard_trial_fragment (root tag layout/keyboard_trial_fragment_0): the field to try
 * the keyboard in, the back button, and the description, shown unless the screen is a preview
 * (variable isPreview).
 */
public class KeyboardTrialFragmentBinding extends BindingBase {
    /**
     * Slot of each view with an id in the array that mapBindings fills: edtText 1, btnBack 2,
     * tvDesc 3. Slot 0 holds the LinearLayout whose tag the constructor clears.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.edtText, 1);
        sViewsWithIds.put(R.id.btnBack, 2);
        sViewsWithIds.put(R.id.tvDesc, 3);
    }

    @NonNull public final EditText edtText;
    @NonNull public final AppCompatImageButton btnBack;
    @NonNull public final AppCompatTextView tvDesc;

    private boolean mIsPreview;
    /**
     * Starts at -1, with every bit set, so a binding is pending from creation until the first
     * executeBindings.
     */
    private long mDirtyFlags = -1L;

    private KeyboardTrialFragmentBinding(@NonNull View root, Object[] bindings) {
        super(null, root, 0);
        edtText = (EditText) bindings[1];
        btnBack = (AppCompatImageButton) bindings[2];
        tvDesc = (AppCompatTextView) bindings[3];
        ((LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @NonNull
    public static KeyboardTrialFragmentBinding bind(@NonNull View view) {
        // Any other tag, null included, means the view is not this layout's root, and binding
        // stops with an exception.
        if (!"layout/keyboard_trial_fragment_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new KeyboardTrialFragmentBinding(view, mapBindings(view, 4, null, sViewsWithIds));
    }

    public void setIsPreview(boolean isPreview) {
        mIsPreview = isPreview;
        synchronized (this) {
            // Bit 1 stands for isPreview, and invalidateAll sets the same bit because this is the
            // only variable.
            mDirtyFlags |= 1;
        }
        requestRebind();
    }

    public boolean getIsPreview() {
        return mIsPreview;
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
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The flags are copied and cleared under the lock, so a change that arrives while the
            // views are being updated marks a new pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if (dirtyFlags != 0) {
            // For example, setIsPreview(true) followed by a pass sets GONE, and false sets
            // VISIBLE.
            tvDesc.setVisibility(mIsPreview ? View.GONE : View.VISIBLE);
        }
    }
}
