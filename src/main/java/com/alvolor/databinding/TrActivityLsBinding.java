/*
 * Declares the binding type for the tr_activity_ls layout as a ViewDataBinding that exposes the
 * pager view. Each static factory hands R.layout.tr_activity_ls to the data binding runtime. The
 * overloads without a component pass DataBindingUtil's default component on to the overloads that
 * take one.
 */
package com.alvolor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.alvolor.R;

/**
 * Binds the lock-screen activity: one pager of word cards.
 */
public abstract class TrActivityLsBinding extends ViewDataBinding {
  /**
   * Set once in the constructor; the subclass fills it from slot 1 of the mapped views.
   */
  @NonNull
  public final ViewPager mPager;

  /**
   * Called by the subclass after it has mapped the views. TrActivityLsBindingImpl passes 0 local
   * fields because nothing in this layout is observed.
   */
  protected TrActivityLsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ViewPager mPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mPager = mPager;
  }

  @NonNull
  public static TrActivityLsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TrActivityLsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<TrActivityLsBinding>inflateInternal(inflater, R.layout.tr_activity_ls, root, attachToRoot, component);
  }

  @NonNull
  public static TrActivityLsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TrActivityLsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attach set to false, the root comes back detached and gets no layout
    // params from a parent.
    return ViewDataBinding.<TrActivityLsBinding>inflateInternal(inflater, R.layout.tr_activity_ls, null, false, component);
  }

  public static TrActivityLsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TrActivityLsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from tr_activity_ls.
    return (TrActivityLsBinding)bind(component, view, R.layout.tr_activity_ls);
  }
}
