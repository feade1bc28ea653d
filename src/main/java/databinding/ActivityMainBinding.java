/*
 * Declares the typed binding of activities_main: the bottom navigation and indicator views that
 * the subclass passes in, plus the bindable isHome value. Every inflate overload resolves to
 * inflateInternal with that layout, and each bind overload resolves to the base bind with it. When
 * no component is given, the default component is used. The setter is left to the implementation
 * class.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.alvolor.chattranslator.keyboard.android2022.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;

/**
 * Binds the second shell's main screen (activities_main): its bottom bar and the indicator under the
 * selected item, with the variable isHome that the activity sets on each destination.
 */
public abstract class ActivityMainBinding extends ViewDataBinding {
  @NonNull
  public final BottomNavigationView bottomNavigation;

  @NonNull
  public final View indicator;

  /**
   * Holds the isHome value. setIsHome in the implementation writes it and getIsHome reads it; it
   * stays null until set.
   */
  @Bindable
  protected Boolean mIsHome;

  protected ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BottomNavigationView bottomNavigation, View indicator) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomNavigation = bottomNavigation;
    this.indicator = indicator;
  }

  public abstract void setIsHome(@Nullable Boolean isHome);

  @Nullable
  public Boolean getIsHome() {
    return mIsHome;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates activities_main under root, attaching it only when attachToRoot is true.
    return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activities_main, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent, so the layout is inflated detached.
    return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activities_main, null, false, component);
  }

  public static ActivityMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMainBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks the binding up by the layout id, so view must be the root of an activities_main
    // layout.
    return (ActivityMainBinding)bind(component, view, R.layout.activities_main);
  }
}
