/*
 * Gives typed access to the speech activity layout's three views with ids and the ways to get a
 * binding for it. Each inflate or bind overload without a component passes
 * DataBindingUtil.getDefaultComponent() to its deprecated twin, which inflates
 * R.layout.activity_speech_main or binds an existing view through ViewDataBinding.
 * ActivitySpeechMainBindingImpl supplies the views to the constructor and fills the fields.
 */
package com.rallelix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentContainerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.rallelix.R;

/**
 * Binding for R.layout.activity_speech_main: the toolbar, the nav host and the bottom ad container.
 */
public abstract class ActivitySpeechMainBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout layoutBottomAd;

  @NonNull
  public final FragmentContainerView navHostFragmentContentSpeechMain;

  @NonNull
  public final Toolbar toolbar;

  /**
   * _localFieldCount is the number of observable values the subclass watches. The view fields are
   * final, so a binding keeps the same views for its whole life.
   */
  protected ActivitySpeechMainBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout layoutBottomAd, FragmentContainerView navHostFragmentContentSpeechMain, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutBottomAd = layoutBottomAd;
    this.navHostFragmentContentSpeechMain = navHostFragmentContentSpeechMain;
    this.toolbar = toolbar;
  }

  @NonNull
  public static ActivitySpeechMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Equivalent to the four-argument form with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySpeechMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated layout is added to root. With false, root only supplies
    // layout parameters and the caller adds the view.
    return ViewDataBinding.<ActivitySpeechMainBinding>inflateInternal(inflater, R.layout.activity_speech_main, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySpeechMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySpeechMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // This inflates with no parent and without attaching, so the caller must place the returned
    // root in a view tree.
    return ViewDataBinding.<ActivitySpeechMainBinding>inflateInternal(inflater, R.layout.activity_speech_main, null, false, component);
  }

  public static ActivitySpeechMainBinding bind(@NonNull View view) {
    // Uses the default component, like the inflate overloads.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySpeechMainBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from activity_speech_main, because the binding class
    // is looked up by that layout id.
    return (ActivitySpeechMainBinding)bind(component, view, R.layout.activity_speech_main);
  }
}
