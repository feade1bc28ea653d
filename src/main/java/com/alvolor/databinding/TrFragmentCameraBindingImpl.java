/*
 * Builds the concrete binding for tr_fragment_camera. The constructor maps the view tree into
 * eleven slots, the root LinearLayout at 0 and ten views found by id at 1 to 10. It passes those
 * ten to the base class and marks everything dirty. With no variables or observed fields,
 * setVariable rejects every id and executeBindings has no view to update, so a rebind only clears
 * the flag.
 */
package com.alvolor.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.view.PreviewView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.alvolor.R;

public class TrFragmentCameraBindingImpl extends TrFragmentCameraBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Each id gets a fixed slot in the bindings array, and the constructor below reads the
        // views back by these numbers.
        sViewsWithIds.put(R.id.top, 1);
        sViewsWithIds.put(R.id.btnBack, 2);
        sViewsWithIds.put(R.id.btnFlash, 3);
        sViewsWithIds.put(R.id.camView, 4);
        sViewsWithIds.put(R.id.layContainer, 5);
        sViewsWithIds.put(R.id.eraserContainer, 6);
        sViewsWithIds.put(R.id.mProgress, 7);
        sViewsWithIds.put(R.id.btnGallery, 8);
        sViewsWithIds.put(R.id.btnTakePhoto, 9);
        sViewsWithIds.put(R.id.bottom, 10);
    }
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * The layout has no variables: bit 1 only means invalidate all.
     */
    private long mDirtyFlags = -1L;

    public TrFragmentCameraBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eleven slots: the root at 0 plus the ten ids listed above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private TrFragmentCameraBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base constructor's parameter order differs from slot order, so each argument picks
        // its own slot: btnBack is slot 2, btnGallery slot 8 and top slot 1.
        super(bindingComponent, root, 0
            , (Button) bindings[2]
            , (ImageView) bindings[3]
            , (Button) bindings[8]
            , (ImageView) bindings[9]
            , (LinearLayout) bindings[10]
            , (PreviewView) bindings[4]
            , (FrameLayout) bindings[6]
            , (FrameLayout) bindings[5]
            , (ProgressBar) bindings[7]
            , (LinearLayout) bindings[1]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the tag on the root layout before setRootTag marks the root with this binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the -1L start value; bit 1 is the only flag this layout has.
                mDirtyFlags = 0x1L;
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
        // No variables exist, so every id is reported as not handled.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flag under the lock is the whole pass, after which hasPendingBindings
            // returns false.
            mDirtyFlags = 0;
        }
    }
}
