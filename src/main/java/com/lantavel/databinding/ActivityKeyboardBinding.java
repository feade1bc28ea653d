/*
 * Gives typed access to the views of the activity_keyboard layout and holds the KeyboardActivity
 * that its expressions read. The public final fields are set once by the constructor from views
 * that the subclass has already found in the inflated tree. mAct can only be changed through the
 * abstract setAct, and the subclass applies that change to the views. The inflate overloads that
 * take no component pass DataBindingUtil's default component to the overloads that take one. Those
 * overloads, and bind, resolve against R.layout.activity_keyboard.
 */
package com.lantavel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lantavel.R;
import com.lantavel.activity.home.KeyboardActivity;

public abstract class ActivityKeyboardBinding extends ViewDataBinding {
  @NonNull
  public final ImageView arrowPermission;

  @NonNull
  public final LinearLayout bottom;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final LinearLayout btnPermission;

  @NonNull
  public final LinearLayout btnPicker;

  @NonNull
  public final EditText edtTest;

  @NonNull
  public final TextView kbEnableBtnText;

  @NonNull
  public final TextView kbPickerBtnText;

  @NonNull
  public final LinearLayout layVideo;

  @NonNull
  public final VideoView mVideo;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final ImageView tickPermission;

  @NonNull
  public final LinearLayout top;

  /**
   * The activity whose LiveData values and click methods the layout uses; it stays null, and
   * getAct returns null, until setAct runs in the subclass.
   */
  @Bindable
  protected KeyboardActivity mAct;

  /**
   * _localFieldCount tells the base class how many observable slots to reserve for LiveData
   * registrations; each view argument is stored unchanged in the matching final field.
   */
  protected ActivityKeyboardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView arrowPermission, LinearLayout bottom, ImageView btnBack,
      LinearLayout btnPermission, LinearLayout btnPicker, EditText edtTest,
      TextView kbEnableBtnText, TextView kbPickerBtnText, LinearLayout layVideo,
      VideoView mVideo, TextView textView, TextView textView2, ImageView tickPermission,
      LinearLayout top) {
    super(_bindingComponent, _root, _localFieldCount);
    this.arrowPermission = arrowPermission;
    this.bottom = bottom;
    this.btnBack = btnBack;
    this.btnPermission = btnPermission;
    this.btnPicker = btnPicker;
    this.edtTest = edtTest;
    this.kbEnableBtnText = kbEnableBtnText;
    this.kbPickerBtnText = kbPickerBtnText;
    this.layVideo = layVideo;
    this.mVideo = mVideo;
    this.textView = textView;
    this.textView2 = textView2;
    this.tickPermission = tickPermission;
    this.top = top;
  }

  public abstract void setAct(@Nullable KeyboardActivity act);

  @Nullable
  public KeyboardActivity getAct() {
    return mAct;
  }

  @NonNull
  public static ActivityKeyboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default binding component, so any binding adapters registered there
    // apply to this layout.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityKeyboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout parameters and the returned tree has
    // no parent.
    return ViewDataBinding.<ActivityKeyboardBinding>inflateInternal(inflater, R.layout.activity_keyboard, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityKeyboardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityKeyboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null root with attachToRoot false, so the tree is inflated detached, with no parent
    // layout parameters.
    return ViewDataBinding.<ActivityKeyboardBinding>inflateInternal(inflater, R.layout.activity_keyboard, null, false, component);
  }

  public static ActivityKeyboardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityKeyboardBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of a tree inflated from activity_keyboard, because
    // the lookup goes by that layout id.
    return (ActivityKeyboardBinding)bind(component, view, R.layout.activity_keyboard);
  }
}
