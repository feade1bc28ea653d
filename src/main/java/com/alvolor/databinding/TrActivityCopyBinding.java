/*
 * Declares the data-binding holder for the copy popup layout. It has typed fields for the
 * translate button, input field, progress bar and output view, a nested binding for the included
 * picker layout, and a bindable activity variable. A subclass supplies setActivity and the binding
 * logic. This class only stores the views and routes inflation and binding through ViewDataBinding
 * with the tr_activity_copy layout id. Until an activity is set, the button clicks have no target.
 */
package com.alvolor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import at.blogc.android.views.ExpandableTextView;

import com.alvolor.R;
import com.alvolor.copy_popup.CopyActivity;

/**
 * Binds the copy popup: the language picker, the input, the expandable output and the translate
 * and open-app buttons, whose clicks go to the bound activity.
 */
public abstract class TrActivityCopyBinding extends ViewDataBinding {
  @NonNull
  public final Button btnTranslate;

  @NonNull
  public final EditText edtInput;

  /**
   * A nested binding rather than a view: it represents the included picker layout and keeps its
   * own dirty state.
   */
  @NonNull
  public final TrPickerSpinnerLayoutBinding picker;

  @NonNull
  public final ProgressBar progressTranslate;

  @NonNull
  public final ExpandableTextView txtOutputLng;

  /**
   * Read by the subclass's click listeners; null until setActivity is called.
   */
  @Bindable
  protected CopyActivity mActivity;

  protected TrActivityCopyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnTranslate, EditText edtInput, TrPickerSpinnerLayoutBinding picker,
      ProgressBar progressTranslate, ExpandableTextView txtOutputLng) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnTranslate = btnTranslate;
    this.edtInput = edtInput;
    this.picker = picker;
    // Makes this binding the picker's container, so rebind requests from the picker are routed
    // through this binding.
    setContainedBinding(this.picker);
    this.progressTranslate = progressTranslate;
    this.txtOutputLng = txtOutputLng;
  }

  @Nullable
  public CopyActivity getActivity() {
    return mActivity;
  }

  /**
   * The subclass implements this; it also marks the binding dirty and notifies observers of the
   * change.
   */
  public abstract void setActivity(@Nullable CopyActivity activity);

  @NonNull
  public static TrActivityCopyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TrActivityCopyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<TrActivityCopyBinding>inflateInternal(inflater, R.layout.tr_activity_copy, root, attachToRoot, component);
  }

  @NonNull
  public static TrActivityCopyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TrActivityCopyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<TrActivityCopyBinding>inflateInternal(inflater, R.layout.tr_activity_copy, null, false, component);
  }

  public static TrActivityCopyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TrActivityCopyBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must have been inflated from tr_activity_copy, because the layout id chooses the
    // binding class and the result is cast to this type.
    return (TrActivityCopyBinding)bind(component, view, R.layout.tr_activity_copy);
  }
}
