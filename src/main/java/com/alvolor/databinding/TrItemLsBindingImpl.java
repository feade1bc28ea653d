/*
 * Fills one word card from a TranslateItem: executeBindings writes its background path,
 * description, target text and source text into four views. setModel and invalidateAll only record
 * dirty bits and request a rebind, so the views change on the next binding pass, not inside the
 * setter. The bits in mDirtyFlags are read and cleared under the instance lock, so a setter can
 * mark new work while a pass is running.
 */
package com.alvolor.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.alvolor.BR;
import com.alvolor.R;
import com.alvolor.lock_screen.adapter.LSPageAdapter;

import model.TranslateItem;

public class TrItemLsBindingImpl extends TrItemLsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps the three views that the binding only references to slots 5–7. Slots 0–4 are the
        // tagged views whose content is bound.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.btnFav, 5);
        sViewsWithIds.put(R.id.btnSpeak, 6);
        sViewsWithIds.put(R.id.showTranslate, 7);
    }
    @NonNull
    private final FrameLayout mboundView0;
    @NonNull
    private final ImageView mboundView1;
    @NonNull
    private final TextView mboundView2;
    /**
     * Bit 1: model, bit 2: invalidate all.
     */
    private long mDirtyFlags = -1L;

    public TrItemLsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: root 0, background image 1, description 2, meaning 3 and sentence 4,
        // followed by the three mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private TrItemLsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[5]
            , (ImageView) bindings[6]
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            , (ImageView) bindings[7]
            );
        // The tags that mapBindings used to find each bound view are cleared once the view is held
        // in a field.
        this.meaning.setTag(null);
        this.sentence.setTag(null);
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Replaces the initial -1 with the invalidate-all bit, so the first pass writes every
        // view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of OR-ing, because bit 2 alone already makes executeBindings
                // refresh everything.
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
        // Any other id returns false and leaves the binding unchanged. A value that is not a
        // TranslateItem fails at the cast.
        if (BR.model == variableId) {
            setModel((TranslateItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable TranslateItem Model) {
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing the bits under the same lock means a setModel that arrives during this pass
            // sets bit 1 again instead of being lost.
            mDirtyFlags = 0;
        }
        String modelBgPath = null;
        String modelDesc = null;
        String modelTargetText = null;
        String modelSrcText = null;
        TranslateItem model = mModel;

        // Example: after setModel the flags are 0x1, and 0x1 & 0x3 = 1, so the model is read.
        // After invalidateAll the flags are 0x2, which gives 2. Only a result of 0 skips the
        // update.
        if ((dirtyFlags & 0x3L) != 0) {
                // With a null model all four strings stay null, so every text is set to null and
                // loadFile receives a null path.
                if (model != null) {
                    // read model.bgPath, model.desc, model.targetText, model.srcText
                    modelBgPath = model.getBgPath();
                    modelDesc = model.getDesc();
                    modelTargetText = model.getTargetText();
                    modelSrcText = model.getSrcText();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            LSPageAdapter.loadFile(this.mboundView1, modelBgPath);
            TextViewBindingAdapter.setText(this.mboundView2, modelDesc);
            TextViewBindingAdapter.setText(this.meaning, modelTargetText);
            TextViewBindingAdapter.setText(this.sentence, modelSrcText);
        }
    }
}
