/*
 * Abstract binding for the speech_item_lang layout, exposing the ImageView imageCheck and the
 * TextView textLang and holding one bindable LangModel. Each inflate and bind factory passes that
 * layout id to ViewDataBinding, which returns the binding cast to this type. setModel is left to a
 * subclass, which writes mModel and triggers rebinding.
 */
package com.rallelix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.rallelix.R;
import com.rallelix.model.LangModel;

public abstract class SpeechItemLangBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageCheck;

  @NonNull
  public final TextView textLang;

  /**
   * Null until setModel is called; getModel returns the stored reference.
   */
  @Bindable
  protected LangModel mModel;

  /**
   * The views arrive already located in the inflated tree. _localFieldCount is passed straight to
   * ViewDataBinding.
   */
  protected SpeechItemLangBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageCheck, TextView textLang) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageCheck = imageCheck;
    this.textLang = textLang;
  }

  public abstract void setModel(@Nullable LangModel model);

  @Nullable
  public LangModel getModel() {
    return mModel;
  }

  @NonNull
  public static SpeechItemLangBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SpeechItemLangBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout params and the view is not added to
    // it.
    return ViewDataBinding.<SpeechItemLangBinding>inflateInternal(inflater, R.layout.speech_item_lang, root, attachToRoot, component);
  }

  @NonNull
  public static SpeechItemLangBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SpeechItemLangBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the row gets no container layout params and stays detached until the caller
    // adds it.
    return ViewDataBinding.<SpeechItemLangBinding>inflateInternal(inflater, R.layout.speech_item_lang, null, false, component);
  }

  public static SpeechItemLangBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SpeechItemLangBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated speech_item_lang layout.
    return (SpeechItemLangBinding)bind(component, view, R.layout.speech_item_lang);
  }
}
