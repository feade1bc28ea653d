/*
 * Declares the views of the tr_ls_dialog layout and two bindable variables: an LSDialogViewModel
 * and the LSDialog. Static inflate and bind entry points are built over R.layout.tr_ls_dialog. The
 * subclass implements setVm and setFrag and reads both fields during binding and clicks. Until
 * they are set, the getters return null.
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
import com.alvolor.lock_screen.alert.LSDialog;
import com.alvolor.lock_screen.alert.LSDialogViewModel;

/**
 * Binds the lock-screen dialog: the enable/disable button takes its text from the view model and
 * its click from the dialog, like the close button.
 */
public abstract class TrLsDialogBinding extends ViewDataBinding {
  /**
   * The checkbox, description and video view are only referenced here; the binding itself never
   * sets their content.
   */
  @NonNull
  public final CheckBox btnDontShow;

  @NonNull
  public final TextView lsDesc;

  @NonNull
  public final VideoView mVideo;

  /**
   * Read during binding to fetch the button-text LiveData.
   */
  @Bindable
  protected LSDialogViewModel mVm;

  /**
   * Read by the button listeners at the moment of each click, not at binding time.
   */
  @Bindable
  protected LSDialog mFrag;

  protected TrLsDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox btnDontShow, TextView lsDesc, VideoView mVideo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnDontShow = btnDontShow;
    this.lsDesc = lsDesc;
    this.mVideo = mVideo;
  }

  @Nullable
  public LSDialogViewModel getVm() {
    return mVm;
  }

  public abstract void setVm(@Nullable LSDialogViewModel vm);

  @Nullable
  public LSDialog getFrag() {
    return mFrag;
  }

  public abstract void setFrag(@Nullable LSDialog frag);

  @NonNull
  public static TrLsDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default binding component; the deprecated overload takes an explicit one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TrLsDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<TrLsDialogBinding>inflateInternal(inflater, R.layout.tr_ls_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static TrLsDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attachToRoot false, which suits a dialog that sets its own
    // content view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TrLsDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<TrLsDialogBinding>inflateInternal(inflater, R.layout.tr_ls_dialog, null, false, component);
  }

  public static TrLsDialogBinding bind(@NonNull View view) {
    // Wraps a view already inflated from tr_ls_dialog instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TrLsDialogBinding bind(@NonNull View view, @Nullable Object component) {
    return (TrLsDialogBinding)bind(component, view, R.layout.tr_ls_dialog);
  }
}
