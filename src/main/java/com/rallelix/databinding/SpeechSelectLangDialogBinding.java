/*
 * Abstract binding for the speech_select_lang_dialog layout, exposing the RecyclerView rvLanguages
 * and holding one bindable SelectLangViewModel whose setter a subclass provides. Every inflate and
 * bind factory passes that layout id to ViewDataBinding, which creates the binding and casts it to
 * this type.
 */
package com.rallelix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.rallelix.R;
import com.rallelix.ui.selectlang.SelectLangViewModel;

public abstract class SpeechSelectLangDialogBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvLanguages;

  /**
   * Null until setSelectLangViewModel runs; getSelectLangViewModel returns the stored reference.
   */
  @Bindable
  protected SelectLangViewModel mSelectLangViewModel;

  /**
   * _localFieldCount tells ViewDataBinding how many observable fields the subclass registers.
   */
  protected SpeechSelectLangDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvLanguages) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvLanguages = rvLanguages;
  }

  public abstract void setSelectLangViewModel(@Nullable SelectLangViewModel selectLangViewModel);

  @Nullable
  public SelectLangViewModel getSelectLangViewModel() {
    return mSelectLangViewModel;
  }

  @NonNull
  public static SpeechSelectLangDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component registered with DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SpeechSelectLangDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout params for the inflated view.
    return ViewDataBinding.<SpeechSelectLangDialogBinding>inflateInternal(inflater, R.layout.speech_select_lang_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static SpeechSelectLangDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SpeechSelectLangDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the view gets no container layout params and stays detached until the caller
    // adds it.
    return ViewDataBinding.<SpeechSelectLangDialogBinding>inflateInternal(inflater, R.layout.speech_select_lang_dialog, null, false, component);
  }

  public static SpeechSelectLangDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SpeechSelectLangDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated speech_select_lang_dialog layout.
    return (SpeechSelectLangDialogBinding)bind(component, view, R.layout.speech_select_lang_dialog);
  }
}
