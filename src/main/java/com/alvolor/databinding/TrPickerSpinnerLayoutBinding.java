/*
 * Gives typed access to the two MSearchableSpinner views and the swap button of
 * tr_picker_spinner_layout. Static inflate and bind entry points are built over that layout. The
 * layout declares no bindable variables, so these three fields are the only link between code and
 * views.
 */
package com.alvolor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.alvolor.R;
import com.raltevo.views.spinner.MSearchableSpinner;

/**
 * Binds the language picker: the input and output language spinners and the swap button between
 * them.
 */
public abstract class TrPickerSpinnerLayoutBinding extends ViewDataBinding {
  @NonNull
  public final MSearchableSpinner inputSpinner;

  @NonNull
  public final MSearchableSpinner outputSpinner;

  @NonNull
  public final Button swapLng;

  /**
   * The parameter order is input spinner, output spinner, then swap button. This differs from the
   * slot order the subclass maps.
   */
  protected TrPickerSpinnerLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MSearchableSpinner inputSpinner, MSearchableSpinner outputSpinner,
      Button swapLng) {
    super(_bindingComponent, _root, _localFieldCount);
    this.inputSpinner = inputSpinner;
    this.outputSpinner = outputSpinner;
    this.swapLng = swapLng;
  }

  @NonNull
  public static TrPickerSpinnerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default binding component; the deprecated overload accepts an explicit one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TrPickerSpinnerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<TrPickerSpinnerLayoutBinding>inflateInternal(inflater, R.layout.tr_picker_spinner_layout, root, attachToRoot, component);
  }

  @NonNull
  public static TrPickerSpinnerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attachToRoot false, so the root stays detached until it is added
    // somewhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TrPickerSpinnerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<TrPickerSpinnerLayoutBinding>inflateInternal(inflater, R.layout.tr_picker_spinner_layout, null, false, component);
  }

  public static TrPickerSpinnerLayoutBinding bind(@NonNull View view) {
    // Wraps a view already inflated from tr_picker_spinner_layout instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TrPickerSpinnerLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (TrPickerSpinnerLayoutBinding)bind(component, view, R.layout.tr_picker_spinner_layout);
  }
}
