/*
 * Builds the concrete binding for tr_fragment_translate. The constructor maps the tree into
 * eighteen slots: the root at 0, eight click targets at 1 to 8, eight views found by id at 9 to 16
 * and the included picker's binding at 17. It then creates eight listeners that forward to the
 * bound TranslateFragment, and executeBindings installs them on a full invalidation.
 * invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings also pass through to
 * the picker, so the two bindings are invalidated, queried and executed together.
 */
package com.alvolor.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import at.blogc.android.views.ExpandableTextView;

import com.alvolor.BR;
import com.alvolor.R;
import com.alvolor.fragments.home.TranslateFragment;

public class TrFragmentTranslateBindingImpl extends TrFragmentTranslateBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The picker is an included layout under the root (slot 0); its binding takes slot 17.
        sIncludes = new ViewDataBinding.IncludedLayouts(18);
        // The three arrays line up by index: the include named tr_picker_spinner_layout goes into
        // slot 17 and is bound as R.layout.tr_picker_spinner_layout.
        sIncludes.setIncludes(0,
            new String[] {"tr_picker_spinner_layout"},
            new int[] {17},
            new int[] {R.layout.tr_picker_spinner_layout});
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 8 are absent here; they hold the eight views that receive listeners, and
        // their tags are cleared in the constructor.
        sViewsWithIds.put(R.id.top, 9);
        sViewsWithIds.put(R.id.btnMore, 10);
        sViewsWithIds.put(R.id.edtInput, 11);
        sViewsWithIds.put(R.id.outputLng, 12);
        sViewsWithIds.put(R.id.btnFav, 13);
        sViewsWithIds.put(R.id.rvHistory, 14);
        sViewsWithIds.put(R.id.layLoading, 15);
        sViewsWithIds.put(R.id.bottom, 16);
    }
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final View.OnClickListener mCallback1;
    @NonNull
    private final View.OnClickListener mCallback2;
    @NonNull
    private final View.OnClickListener mCallback3;
    @NonNull
    private final View.OnClickListener mCallback4;
    @NonNull
    private final View.OnClickListener mCallback5;
    @NonNull
    private final View.OnClickListener mCallback6;
    @NonNull
    private final View.OnClickListener mCallback7;
    @NonNull
    private final View.OnClickListener mCallback8;
    /**
     * Bit 1: frag, bit 2: invalidate all.
     */
    private long mDirtyFlags = -1L;

    public TrFragmentTranslateBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eighteen slots, matching the size given to IncludedLayouts above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }

    private TrFragmentTranslateBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's order, not slot order: btnBack is slot 1,
        // txtOutputLng slot 6, btnFav slot 13 and picker slot 17.
        super(bindingComponent, root, 0
            , (Button) bindings[1]
            , (Button) bindings[7]
            , (ImageView) bindings[13]
            , (Button) bindings[4]
            , (Button) bindings[10]
            , (Button) bindings[8]
            , (Button) bindings[5]
            , (Button) bindings[3]
            , (LinearLayout) bindings[16]
            , (TextView) bindings[2]
            , (EditText) bindings[11]
            , (FrameLayout) bindings[15]
            , (LinearLayout) bindings[12]
            , (TrPickerSpinnerLayoutBinding) bindings[17]
            , (RecyclerView) bindings[14]
            , (LinearLayout) bindings[9]
            , (ExpandableTextView) bindings[6]
            );
        // Tags are cleared on the eight click targets and, below, on the root layout.
        this.btnBack.setTag(null);
        this.btnCopy.setTag(null);
        this.btnImage.setTag(null);
        this.btnSpeak.setTag(null);
        this.btnTranslate.setTag(null);
        this.btnVoice.setTag(null);
        this.detectLng.setTag(null);
        this.txtOutputLng.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Listeners read the fragment at click time, so a later setFrag is seen.
        mCallback1 = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The local copy keeps the null check and the call on the same fragment even if
                // setFrag runs in between.
                TranslateFragment frag = mFrag;
                if (frag != null) {
                    frag.clickBack();
                }
            }
        };
        mCallback2 = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TranslateFragment frag = mFrag;
                if (frag != null) {
                    frag.clickDetectLng();
                }
            }
        };
        mCallback3 = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TranslateFragment frag = mFrag;
                if (frag != null) {
                    // This listener is attached to btnVoice, and the method it calls is
                    // startListening.
                    frag.startListening();
                }
            }
        };
        mCallback4 = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TranslateFragment frag = mFrag;
                if (frag != null) {
                    frag.clickBtnImage();
                }
            }
        };
        mCallback5 = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TranslateFragment frag = mFrag;
                if (frag != null) {
                    frag.clickBtnTranslate();
                }
            }
        };
        mCallback6 = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TranslateFragment frag = mFrag;
                if (frag != null) {
                    frag.clickOutputLng();
                }
            }
        };
        mCallback7 = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TranslateFragment frag = mFrag;
                if (frag != null) {
                    frag.clickBtnCopy();
                }
            }
        };
        mCallback8 = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TranslateFragment frag = mFrag;
                if (frag != null) {
                    frag.clickBtnSpeak();
                }
            }
        };
        // Called last so that the first executeBindings finds all eight listeners already built.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the -1L start value and drops bit 1, since invalidate-all covers it.
                mDirtyFlags = 0x2L;
        }
        // Invalidating the picker as well keeps a full refresh of this screen from skipping the
        // included layout.
        picker.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the picker counts as pending here, even when this binding's own flags
        // are zero.
        if (picker.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other id returns false and leaves the fragment unchanged.
        if (BR.frag == variableId) {
            setFrag((TranslateFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFrag(@Nullable TranslateFragment Frag) {
        this.mFrag = Frag;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of BR.frag, and requestRebind then schedules executeBindings.
        notifyPropertyChanged(BR.frag);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The picker gets the same owner, so any lifecycle-aware bindings inside it follow this
        // screen.
        picker.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no change is ever handled here.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only bit 2 installs the listeners. Bit 1 from setFrag needs no view work because each
        // listener reads mFrag when clicked. For example, after construction the flags are 0x2 and
        // all eight listeners are set; a later setFrag makes them 0x1, and the next pass only
        // clears them and runs the picker.
        if ((dirtyFlags & 0x2L) != 0) {
            // Each view gets the listener for its method: btnBack to clickBack, detectLng to
            // clickDetectLng, btnVoice to startListening, btnImage to clickBtnImage, btnTranslate
            // to clickBtnTranslate, txtOutputLng to clickOutputLng, btnCopy to clickBtnCopy and
            // btnSpeak to clickBtnSpeak.
            this.btnBack.setOnClickListener(mCallback1);
            this.detectLng.setOnClickListener(mCallback2);
            this.btnVoice.setOnClickListener(mCallback3);
            this.btnImage.setOnClickListener(mCallback4);
            this.btnTranslate.setOnClickListener(mCallback5);
            this.txtOutputLng.setOnClickListener(mCallback6);
            this.btnCopy.setOnClickListener(mCallback7);
            this.btnSpeak.setOnClickListener(mCallback8);
        }
        // Runs the picker's pending bindings on every pass, whichever bits were set here.
        executeBindingsOn(picker);
    }
}
