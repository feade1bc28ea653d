/*
 * Binds the first onboarding screen. The constructor maps the inflated layout into a three-slot
 * array (root, back image, next button), hands the two buttons to the base class and marks
 * everything dirty. The two variables only store their values and raise bits in mDirtyFlags.
 * executeBindings clears the bits without touching any view, so hasPendingBindings is true from
 * construction or a setter call until the next executeBindings.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.alvolor.chattranslator.keyboard.android2022.BR;
import com.alvolor.chattranslator.keyboard.android2022.R;

public class ActivityFirstOnboardingBindingImpl extends ActivityFirstOnboardingBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 1 and 2 must match the indices the private constructor reads: bindings[1] is cast
        // to ImageView and bindings[2] to Button, with slot 0 left for the root.
        sViewsWithIds.put(R.id.btn_back, 1);
        sViewsWithIds.put(R.id.btn_next, 2);
    }
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * Bit 0: tagsEnabled, bit 1: currentIndex, bit 2: invalidate all. No view of the layout reads
     * the variables.
     */
    private long mDirtyFlags = -1L;

    public ActivityFirstOnboardingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 is the size of the array mapBindings fills: the root plus the two views listed in
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ActivityFirstOnboardingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (Button) bindings[2]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // The root's layout tag is cleared once mapping is done, and setRootTag then records this
        // binding on the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so the invalidate-all bit replaces any pending variable
                // bits.
                mDirtyFlags = 0x4L;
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
        if (BR.tagsEnabled == variableId) {
            setTagsEnabled((Boolean) variable);
        }
        else if (BR.currentIndex == variableId) {
            setCurrentIndex((Integer) variable);
        }
        else {
            variableSet = false;
        }
            // Returns false for any other id. A value of the wrong type makes the cast throw
            // ClassCastException, while null is stored as is.
            return variableSet;
    }

    public void setTagsEnabled(@Nullable Boolean TagsEnabled) {
        this.mTagsEnabled = TagsEnabled;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
    }

    public void setCurrentIndex(@Nullable Integer CurrentIndex) {
        this.mCurrentIndex = CurrentIndex;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
