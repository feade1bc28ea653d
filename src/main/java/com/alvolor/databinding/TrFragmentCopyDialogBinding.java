/*
 * Declares the binding type for tr_fragment_copy_dialog as a ViewDataBinding holding the checkbox,
 * the description text, the video and a bindable CopyDialog. Callers inflate or bind through the
 * static factories, which resolve the layout through the data binding runtime. They then call
 * setDialog so the subclass can route the button click to that dialog.
 */
package com.alvolor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.alvolor.R;
import com.alvolor.copy_popup.dilaog.CopyDialog;

/**
 * Binds the copy tutorial: its video, description and "don't show again" box; the OK button
 * dismisses the bound dialog.
 */
public abstract class TrFragmentCopyDialogBinding extends ViewDataBinding {
  /**
   * Typed as a CheckBox even though its name starts like a button's; the subclass takes it from
   * slot 2.
   */
  @NonNull
  public final CheckBox btnDontShow;

  @NonNull
  public final TextView copyDesc;

  /**
   * The VideoView, filled from slot 4.
   */
  @NonNull
  public final VideoView mVideo;

  /**
   * Read by the subclass's click listener at click time; while it is null, clicks do nothing.
   */
  @Bindable
  protected CopyDialog mDialog;

  /**
   * _localFieldCount is 0 because no observable fields are tracked.
   */
  protected TrFragmentCopyDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox btnDontShow, TextView copyDesc, VideoView mVideo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnDontShow = btnDontShow;
    this.copyDesc = copyDesc;
    this.mVideo = mVideo;
  }

  @Nullable
  public CopyDialog getDialog() {
    return mDialog;
  }

  /**
   * Left abstract so the subclass can also flag the change and notify observers of BR.dialog.
   */
  public abstract void setDialog(@Nullable CopyDialog dialog);

  @NonNull
  public static TrFragmentCopyDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TrFragmentCopyDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Returns the runtime's binding for this layout, typed as TrFragmentCopyDialogBinding.
    return ViewDataBinding.<TrFragmentCopyDialogBinding>inflateInternal(inflater, R.layout.tr_fragment_copy_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static TrFragmentCopyDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TrFragmentCopyDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<TrFragmentCopyDialogBinding>inflateInternal(inflater, R.layout.tr_fragment_copy_dialog, null, false, component);
  }

  public static TrFragmentCopyDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TrFragmentCopyDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from tr_fragment_copy_dialog.
    return (TrFragmentCopyDialogBinding)bind(component, view, R.layout.tr_fragment_copy_dialog);
  }
}
