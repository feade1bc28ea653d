/*
 * Implements the main-screen binding. The constructor maps the layout into a five-slot array,
 * passes the bottom bar (slot 2) and the indicator (slot 3) to the base class, and marks
 * everything for rebinding. setIsHome and setVariable only store isHome and raise bit 0.
 * executeBindings clears the flags and binds nothing, so hasPendingBindings stays true from
 * construction or a set until it runs.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.alvolor.chattranslator.keyboard.android2022.BR;
import com.alvolor.chattranslator.keyboard.android2022.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;

public class ActivityMainBindingImpl extends ActivityMainBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The nav host is given slot 1, but the constructor hands only slots 2 and 3 to the base
        // class.
        sViewsWithIds.put(R.id.nav_host_fragment_activity_main, 1);
        sViewsWithIds.put(R.id.bottom_navigation, 2);
        sViewsWithIds.put(R.id.indicator, 3);
    }
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * Bit 0: isHome, bit 1: invalidate all. No view of the layout reads the variable.
     */
    private long mDirtyFlags = -1L;

    public ActivityMainBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 is the array size that mapBindings allocates; slot 0 is the root LinearLayout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ActivityMainBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (BottomNavigationView) bindings[2]
            , (View) bindings[3]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 1 alone marks a full rebind, and it replaces any pending isHome bit.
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
        if (BR.isHome == variableId) {
            setIsHome((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            // True only for BR.isHome. A non-Boolean value makes the cast throw
            // ClassCastException, while null is stored.
            return variableSet;
    }

    public void setIsHome(@Nullable Boolean IsHome) {
        this.mIsHome = IsHome;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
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
