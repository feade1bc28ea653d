/*
 * Abstract data binding for the first onboarding layout, holding its back and next views and two
 * bindable variables. A concrete subclass must implement the variable setters. Callers create the
 * binding through inflate or bind, which use the default binding component unless they are given
 * another one.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.alvolor.chattranslator.keyboard.android2022.R;

/**
 * Binds the second shell's first onboarding buttons (activity_first_onboarding): back and next, with
 * the variables tagsEnabled and currentIndex that the activity sets on each page.
 */
public abstract class ActivityFirstOnboardingBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final Button btnNext;

  /**
   * Boxed and nullable, so an unset flag reads as null rather than false.
   */
  @Bindable
  protected Boolean mTagsEnabled;

  @Bindable
  protected Integer mCurrentIndex;

  protected ActivityFirstOnboardingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView btnBack, Button btnNext) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBack = btnBack;
    this.btnNext = btnNext;
  }

  /**
   * Abstract, so the implementing subclass decides how a new value reaches the views; the getter
   * below returns the protected field.
   */
  public abstract void setTagsEnabled(@Nullable Boolean tagsEnabled);

  @Nullable
  public Boolean getTagsEnabled() {
    return mTagsEnabled;
  }

  public abstract void setCurrentIndex(@Nullable Integer currentIndex);

  @Nullable
  public Integer getCurrentIndex() {
    return mCurrentIndex;
  }

  @NonNull
  public static ActivityFirstOnboardingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component set on DataBindingUtil, which is null when none has been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityFirstOnboardingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout by resource id and attaches it to root only when attachToRoot is true.
    return ViewDataBinding.<ActivityFirstOnboardingBinding>inflateInternal(inflater, R.layout.activity_first_onboarding, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityFirstOnboardingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityFirstOnboardingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is passed, so the root's layout_ attributes from the XML are not resolved against
    // a container.
    return ViewDataBinding.<ActivityFirstOnboardingBinding>inflateInternal(inflater, R.layout.activity_first_onboarding, null, false, component);
  }

  public static ActivityFirstOnboardingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityFirstOnboardingBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast expects a view inflated from activity_first_onboarding, because the layout id
    // passed here selects which binding class is built.
    return (ActivityFirstOnboardingBinding)bind(component, view, R.layout.activity_first_onboarding);
  }
}
