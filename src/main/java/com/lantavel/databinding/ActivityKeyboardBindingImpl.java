/*
 * Connects the keyboard setup screen to a KeyboardActivity through a bitmask of dirty flags: 1
 * marks a keyboardEnabled change, 2 an isKeyboardDefault change, 4 a new act, 8 a full refresh.
 * Setters and LiveData callbacks set bits under the object lock and request a rebind.
 * executeBindings then takes and clears the bits, reads the activity's two LiveData booleans and
 * applies drawables, colours and visibility to the permission and picker rows. Clicks on the back,
 * permission and picker views pass through three ClickHandler listeners into
 * _internalCallbackOnClick, which calls finish, enablePermission or showPicker on the current
 * activity.
 */
package com.lantavel.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.lantavel.R;
import com.lantavel.activity.home.KeyboardActivity;

import adapters.VideoBindingAdapter;

import callback.ClickHandler;

import com.lantavel.BR;

public class ActivityKeyboardBindingImpl extends ActivityKeyboardBinding implements ClickHandler.ClickCallback {

    /**
     * The layout includes no other bound layouts, so this stays null.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps the ids of views that have an id but no expressions to their slots in the array that
     * mapBindings fills.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Built once in the constructor, one listener for each clickable view, and attached during the
     * first full pass.
     */
    @Nullable
    private final View.OnClickListener mCallback2;
    @Nullable
    private final View.OnClickListener mCallback3;
    @Nullable
    private final View.OnClickListener mCallback1;
    /**
     * Views with expressions but no id have no public field in the parent class, so they are kept
     * here.
     */
    @NonNull
    private final ConstraintLayout mboundView0;
    @NonNull
    private final ImageView mboundView10;
    @NonNull
    private final ImageView mboundView8;
    /**
     * Starts with every bit set; the constructor's invalidateAll call then replaces the value with
     * 8.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 11 to 16 follow the tagged views in slots 0 to 10, which gives the 17 slots passed
        // to mapBindings.
        sViewsWithIds.put(R.id.top, 11);
        sViewsWithIds.put(R.id.textView, 12);
        sViewsWithIds.put(R.id.layVideo, 13);
        sViewsWithIds.put(R.id.textView2, 14);
        sViewsWithIds.put(R.id.edtTest, 15);
        sViewsWithIds.put(R.id.bottom, 16);
    }

    public ActivityKeyboardBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root tree and returns 17 views, each placed by its binding tag or
        // by sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }

    private ActivityKeyboardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The two local field slots are 0 for the keyboardEnabled LiveData and 1 for the
        // isKeyboardDefault LiveData; each array index picks one view, for example bindings[2] is
        // the VideoView.
        super(bindingComponent, root, 2, (ImageView) bindings[6], (LinearLayout) bindings[16], (ImageView) bindings[1], (LinearLayout) bindings[3], (LinearLayout) bindings[7], (EditText) bindings[15], (TextView) bindings[5], (TextView) bindings[9], (LinearLayout) bindings[13], (VideoView) bindings[2], (TextView) bindings[12], (TextView) bindings[14], (ImageView) bindings[4], (LinearLayout) bindings[11]);

        // Clearing the tags removes the markers mapBindings used to find these views, so the tags
        // are free for other use.
        arrowPermission.setTag(null);
        btnBack.setTag(null);
        btnPermission.setTag(null);
        btnPicker.setTag(null);
        kbEnableBtnText.setTag(null);
        kbPickerBtnText.setTag(null);
        mVideo.setTag(null);
        mboundView0 = (ConstraintLayout) bindings[0];
        mboundView0.setTag(null);
        mboundView10 = (ImageView) bindings[10];
        mboundView10.setTag(null);
        mboundView8 = (ImageView) bindings[8];
        mboundView8.setTag(null);
        tickPermission.setTag(null);

        // Ties the root view to this binding, so a later bind() call on the same root finds this
        // instance.
        setRootTag(root);

        // The source ids match the cases in _internalCallbackOnClick: 1 is back, 2 is permission,
        // 3 is picker.
        mCallback2 = new ClickHandler(this, 2);
        mCallback1 = new ClickHandler(this, 1);
        mCallback3 = new ClickHandler(this, 3);
        // Schedules the first evaluation; without it, no view values or listeners are applied
        // until a setter runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 8 alone triggers a full pass, because every mask executeBindings tests (15, 13,
            // 14 and 8) includes it, so both LiveData reads, the listeners and the video all run.
            mDirtyFlags = 8;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any bit still set, including one from a setAct call whose rebind has not run yet,
            // counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only BR.act is accepted, and any other id returns false; a value that is not a
        // KeyboardActivity throws ClassCastException at the cast.
        if (BR.act == variableId) {
            setAct((KeyboardActivity) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setAct(@Nullable KeyboardActivity Act) {
        // Bit 4 reruns both the 13 and the 14 branch, so the LiveData registrations move to the
        // new activity's objects.
        this.mAct = Act;
        synchronized (this) {
            mDirtyFlags |= 4;
        }
        notifyPropertyChanged(BR.act);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration; an unknown slot reports no
        // change.
        switch (localFieldId) {
            case 0:
                return onChangeActKeyboardEnabled((MutableLiveData<Boolean>) object, fieldId);
            case 1:
                return onChangeActIsKeyboardDefault((MutableLiveData<Boolean>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeActKeyboardEnabled(MutableLiveData<Boolean> data, int fieldId) {
        // Only BR._all, meaning the whole value changed, marks bit 1; returning true tells the
        // base class to schedule a rebind.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeActIsKeyboardDefault(MutableLiveData<Boolean> data, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 2;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and then clearing under the lock means a change that arrives during
            // evaluation sets fresh bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        KeyboardActivity act = mAct;
        LiveData<Boolean> actKeyboardEnabled = null;
        LiveData<Boolean> actIsKeyboardDefault = null;
        boolean keyboardEnabled = false;
        boolean isKeyboardDefault = false;
        Drawable tickPermissionDrawable = null;
        Drawable btnPermissionBackground = null;
        int enableTextColor = 0;
        int enableVisibility = 0;
        Drawable pickerTickDrawable = null;
        Drawable btnPickerBackground = null;
        int pickerTextColor = 0;
        int videoResource = 0;

        // 15 is 1|2|4|8, so any kind of pending work enters this block.
        if ((dirtyFlags & 15) != 0) {
            // 13 is 1|4|8. For example, setAct alone gives flags 4: 4&13=4 runs this block and
            // 4&14=4 runs the picker block too.
            if ((dirtyFlags & 13) != 0) {

                if (act != null) {
                    // read act.keyboardEnabled
                    actKeyboardEnabled = act.getKeyboardEnabled();
                }
                // Slot 0 is re-registered on every pass; with a null act, null is passed and any
                // earlier observation is dropped.
                updateLiveDataRegistration(0, actKeyboardEnabled);

                // safeUnbox turns a null (no act, no LiveData or no value yet) into false, so the
                // screen shows the not-enabled state.
                keyboardEnabled = ViewDataBinding.safeUnbox(actKeyboardEnabled != null ? actKeyboardEnabled.getValue() : null);
                if ((dirtyFlags & 13) != 0) {
                    if (keyboardEnabled) {
                        dirtyFlags |= 128;
                        dirtyFlags |= 512;
                        dirtyFlags |= 2048;
                        dirtyFlags |= 8192;
                    }
                    else {
                        dirtyFlags |= 64;
                        dirtyFlags |= 256;
                        dirtyFlags |= 1024;
                        dirtyFlags |= 4096;
                    }
                }

                // read act.keyboardEnabled ? @drawable/kb_ic_done : @drawable/kb_ellipse_1
                tickPermissionDrawable = ((keyboardEnabled) ? (AppCompatResources.getDrawable(tickPermission.getContext(), R.drawable.kb_ic_done)) : (AppCompatResources.getDrawable(tickPermission.getContext(), R.drawable.kb_ellipse_1)));

                // read act.keyboardEnabled ? View.GONE : View.VISIBLE
                enableVisibility = ((keyboardEnabled) ? (View.GONE) : (View.VISIBLE));

                // read act.keyboardEnabled ? @drawable/kb_rec_blue : @drawable/kb_rec_dark
                btnPermissionBackground = AppCompatResources.getDrawable(btnPermission.getContext(), (keyboardEnabled) ? R.drawable.kb_rec_blue : R.drawable.kb_rec_dark);

                // read act.keyboardEnabled ? @color/kb_tut_text_color : @android:color/white
                enableTextColor = ((keyboardEnabled) ? (getColorFromResource(kbEnableBtnText, R.color.kb_tut_text_color)) : (getColorFromResource(kbEnableBtnText, android.R.color.white)));
            }
            // 14 is 2|4|8. If only isKeyboardDefault changes, the flags are 2: 2&13=0 skips the
            // enable block and 2&14=2 runs this one.
            if ((dirtyFlags & 14) != 0) {

                if (act != null) {
                    // read act.isKeyboardDefault
                    actIsKeyboardDefault = act.isKeyboardDefault();
                }
                updateLiveDataRegistration(1, actIsKeyboardDefault);

                isKeyboardDefault = ViewDataBinding.safeUnbox(actIsKeyboardDefault != null ? actIsKeyboardDefault.getValue() : null);
                if ((dirtyFlags & 14) != 0) {
                    if (isKeyboardDefault) {
                        dirtyFlags |= 32;
                        dirtyFlags |= 32768;
                        dirtyFlags |= 131072;
                    }
                    else {
                        dirtyFlags |= 16;
                        dirtyFlags |= 16384;
                        dirtyFlags |= 65536;
                    }
                }

                // read act.isKeyboardDefault ? @color/kb_tut_text_color : @android:color/white
                pickerTextColor = ((isKeyboardDefault) ? (getColorFromResource(kbPickerBtnText, R.color.kb_tut_text_color)) : (getColorFromResource(kbPickerBtnText, android.R.color.white)));

                // read act.isKeyboardDefault ? @drawable/kb_rec_blue : @drawable/kb_rec_dark
                btnPickerBackground = AppCompatResources.getDrawable(btnPicker.getContext(), (isKeyboardDefault) ? R.drawable.kb_rec_blue : R.drawable.kb_rec_dark);

                // read act.isKeyboardDefault ? @drawable/kb_ic_done : @drawable/kb_ellipse_2
                pickerTickDrawable = AppCompatResources.getDrawable(mboundView8.getContext(), (isKeyboardDefault) ? R.drawable.kb_ic_done : R.drawable.kb_ellipse_2);
            }
        }
        // The video is set only on a full refresh (bit 8), so replacing act does not reload it.
        if ((dirtyFlags & 8) != 0) {
            videoResource = R.raw.keyboard_tutorial;
        }

        // The writes use the same masks as the reads, so views are updated only with values
        // computed in this pass; otherwise the defaults (null drawable, colour 0) would overwrite
        // them.
        if ((dirtyFlags & 13) != 0) {
            this.arrowPermission.setVisibility(enableVisibility);
            ViewBindingAdapter.setBackground(this.btnPermission, btnPermissionBackground);
            this.kbEnableBtnText.setTextColor(enableTextColor);
            this.mboundView10.setVisibility(enableVisibility);
            ImageViewBindingAdapter.setImageDrawable(this.tickPermission, tickPermissionDrawable);
        }
        // The listeners are attached only on a full refresh; they read mAct at click time, so a
        // new act needs no rewiring.
        if ((dirtyFlags & 8) != 0) {
            this.btnBack.setOnClickListener(mCallback1);
            this.btnPermission.setOnClickListener(mCallback2);
            this.btnPicker.setOnClickListener(mCallback3);
            VideoBindingAdapter.setVideoResource(this.mVideo, videoResource);
        }
        if ((dirtyFlags & 14) != 0) {
            ViewBindingAdapter.setBackground(this.btnPicker, btnPickerBackground);
            this.kbPickerBtnText.setTextColor(pickerTextColor);
            ImageViewBindingAdapter.setImageDrawable(this.mboundView8, pickerTickDrawable);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // act
        KeyboardActivity mAct6 = mAct;
        // act != null
        boolean mAct6AndMAct5 = false;
        // act
        KeyboardActivity mAct5 = mAct;
        // act != null
        boolean mAct5Null = false;
        // act
        KeyboardActivity mAct8 = mAct;
        // act != null
        boolean mAct8Null = false;

        // An unknown sourceId does nothing, and a null act makes every click a no-op.
        switch(sourceId) {
            case 2: {
                if (mAct6 != null) {
                    mAct6AndMAct5 = true;
                }
                if (mAct6AndMAct5) {
                    mAct6.enablePermission();
                }
                break;
            }
            case 1: {
                if (mAct5 != null) {
                    mAct5Null = true;
                }
                if (mAct5Null) {
                    mAct5.finish();
                }
                break;
            }
            case 3: {
                if (mAct8 != null) {
                    mAct8Null = true;
                }
                if (mAct8Null) {
                    mAct8.showPicker();
                }
                break;
            }
        }
    }
}
