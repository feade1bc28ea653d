/*
 * Abstract data binding for fragment_onboarding that keeps its image, Next button and title as
 * final fields. Its static inflate and bind methods pass the layout id to the ViewDataBinding
 * helpers, which build the concrete binding. The shorter overloads fill in DataBindingUtil's
 * default component.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.alvolor.chattranslator.keyboard.android2022.R;

/**
 * Binds one onboarding page (fragment_onboarding): its image, title and Next button.
 */
public abstract class OnboardingBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageView;

  @NonNull
  public final Button nextButton;

  @NonNull
  public final TextView titleText;

  /**
   * Called by the concrete binding with views it has already looked up. _localFieldCount is the
   * number of observed fields it tracks.
   */
  protected OnboardingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageView, Button nextButton, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
    this.nextButton = nextButton;
    this.titleText = titleText;
  }

  @NonNull
  public static OnboardingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component, which is null unless one was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static OnboardingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<OnboardingBinding>inflateInternal(inflater, R.layout.fragment_onboarding, root, attachToRoot, component);
  }

  @NonNull
  public static OnboardingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static OnboardingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the layout is inflated detached and gets no parent layout params.
    return ViewDataBinding.<OnboardingBinding>inflateInternal(inflater, R.layout.fragment_onboarding, null, false, component);
  }

  public static OnboardingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static OnboardingBinding bind(@NonNull View view, @Nullable Object component) {
    // The helper checks the view against fragment_onboarding and returns the binding built for it.
    // The cast relies on that binding being an OnboardingBinding.
    return (OnboardingBinding)bind(component, view, R.layout.fragment_onboarding);
  }
}
