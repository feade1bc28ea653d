/*
 * Gives typed access to the kb_item_lng layout: a single CheckBox, lngBox, plus a bindable Lang
 * that the layout reads. The subclass implements setLanguage and writes the language to the views.
 * The static inflate and bind overloads fill in DataBindingUtil's default component where none is
 * given and resolve against R.layout.kb_item_lng.
 */
package com.lantavel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lantavel.R;
import com.raltevo.lng.Lang;

public abstract class KbItemLngBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox lngBox;

  /**
   * Null until setLanguage runs; getLanguage returns whatever was last set, including null.
   */
  @Bindable
  protected Lang mLanguage;

  /**
   * _localFieldCount reserves observable slots in the base class; lngBox is the check box the
   * subclass found in the inflated tree.
   */
  protected KbItemLngBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox lngBox) {
    super(_bindingComponent, _root, _localFieldCount);
    this.lngBox = lngBox;
  }

  @Nullable
  public Lang getLanguage() {
    return mLanguage;
  }

  public abstract void setLanguage(@Nullable Lang language);

  @NonNull
  public static KbItemLngBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static KbItemLngBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters for the item view.
    return ViewDataBinding.<KbItemLngBinding>inflateInternal(inflater, R.layout.kb_item_lng, root, attachToRoot, component);
  }

  @NonNull
  public static KbItemLngBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static KbItemLngBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached, with no parent and no parent layout parameters.
    return ViewDataBinding.<KbItemLngBinding>inflateInternal(inflater, R.layout.kb_item_lng, null, false, component);
  }

  public static KbItemLngBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static KbItemLngBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of a tree inflated from kb_item_lng.
    return (KbItemLngBinding)bind(component, view, R.layout.kb_item_lng);
  }
}
