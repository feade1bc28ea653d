/*
 * Gives typed access to the speech dialog's mic image, prompt text and language or try-again text,
 * and the ways to get a binding for R.layout.dialog_speech. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent() to their deprecated twins, which inflate the layout or
 * bind an existing view. DialogSpeechBindingImpl locates the views and fills the fields.
 */
package com.rallelix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.rallelix.R;

/**
 * Binding for R.layout.dialog_speech: the mic image, the prompt text and the language / try-again text.
 */
public abstract class DialogSpeechBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageVoice;

  @NonNull
  public final TextView textDesc;

  @NonNull
  public final TextView textLangTryAgain;

  /**
   * The view fields are final, so each binding keeps the views it was built with; _localFieldCount
   * tells the base class how many observable values the subclass watches.
   */
  protected DialogSpeechBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView imageVoice, TextView textDesc, TextView textLangTryAgain) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageVoice = imageVoice;
    this.textDesc = textDesc;
    this.textLangTryAgain = textLangTryAgain;
  }

  @NonNull
  public static DialogSpeechBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogSpeechBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only provides layout parameters and the dialog view stays
    // unattached.
    return ViewDataBinding.<DialogSpeechBinding>inflateInternal(inflater, R.layout.dialog_speech, root, attachToRoot, component);
  }

  @NonNull
  public static DialogSpeechBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogSpeechBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // This has no parent, so the returned root must be given to the dialog or added to a view tree
    // by the caller.
    return ViewDataBinding.<DialogSpeechBinding>inflateInternal(inflater, R.layout.dialog_speech, null, false, component);
  }

  public static DialogSpeechBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogSpeechBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is valid only for a view inflated from dialog_speech, because the binding class is
    // chosen by that layout id.
    return (DialogSpeechBinding)bind(component, view, R.layout.dialog_speech);
  }
}
