/*
 * Gives typed access to the kb_lng_dialog layout: a dismiss TextView and a RecyclerView that lists
 * languages, with no bindable variables. Each inflate overload that takes no component passes
 * DataBindingUtil's default component to the overload that takes one, and those call
 * ViewDataBinding.inflateInternal with R.layout.kb_lng_dialog. The bind overloads look up an
 * existing tree against the same layout.
 */
package com.lantavel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lantavel.R;

public abstract class KbLngDialogBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnDismiss;

  @NonNull
  public final RecyclerView rvLng;

  /**
   * Receives views already located in the inflated tree; _localFieldCount reserves observable
   * slots in the base class.
   */
  protected KbLngDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnDismiss, RecyclerView rvLng) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnDismiss = btnDismiss;
    this.rvLng = rvLng;
  }

  @NonNull
  public static KbLngDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static KbLngDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the dialog content stays
    // detached.
    return ViewDataBinding.<KbLngDialogBinding>inflateInternal(inflater, R.layout.kb_lng_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static KbLngDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static KbLngDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root and attachToRoot false produce a detached tree, which fits dialog content that
    // is set on the dialog later.
    return ViewDataBinding.<KbLngDialogBinding>inflateInternal(inflater, R.layout.kb_lng_dialog, null, false, component);
  }

  public static KbLngDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static KbLngDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of a tree inflated from kb_lng_dialog.
    return (KbLngDialogBinding)bind(component, view, R.layout.kb_lng_dialog);
  }
}
