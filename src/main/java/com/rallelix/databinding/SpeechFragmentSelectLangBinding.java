/*
 * Declares the language screen's binding: seven views, two variables (a SelectLangViewModel and a
 * SpeechMainActivity) and the inflate and bind entry points for
 * R.layout.speech_fragment_select_lang. Callers set both variables through the abstract setters,
 * which the subclass implements by storing the value and scheduling a rebind. The getters return
 * the last value stored, or null before any set. Overloads without a component use
 * DataBindingUtil.getDefaultComponent().
 */
package com.rallelix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.rallelix.R;
import com.rallelix.SpeechMainActivity;
import com.rallelix.ui.selectlang.SelectLangViewModel;

/**
 * Binding for R.layout.speech_fragment_select_lang: the two language fields, swap and next.
 */
public abstract class SpeechFragmentSelectLangBinding extends ViewDataBinding {
  /**
   * The next button is a RelativeLayout, not a Button, so its click handling is attached by a
   * binding adapter.
   */
  @NonNull
  public final RelativeLayout btnNext;

  @NonNull
  public final ImageView imageChangeLang;

  @NonNull
  public final ImageView imageMain;

  @NonNull
  public final RelativeLayout layoutSourceLang;

  @NonNull
  public final RelativeLayout layoutTargetLang;

  @NonNull
  public final TextView textLang1;

  @NonNull
  public final TextView textLang2;

  @Bindable
  protected SelectLangViewModel mSelectLangViewModel;

  /**
   * Linked the same way to BR.speechActivity; it is read only by the next button's binding.
   */
  @Bindable
  protected SpeechMainActivity mSpeechActivity;

  /**
   * The subclass passes 2 as _localFieldCount, one for each language LiveData it observes.
   */
  protected SpeechFragmentSelectLangBinding(Object _bindingComponent, View _root, int _localFieldCount, RelativeLayout btnNext, ImageView imageChangeLang, ImageView imageMain, RelativeLayout layoutSourceLang, RelativeLayout layoutTargetLang, TextView textLang1, TextView textLang2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnNext = btnNext;
    this.imageChangeLang = imageChangeLang;
    this.imageMain = imageMain;
    this.layoutSourceLang = layoutSourceLang;
    this.layoutTargetLang = layoutTargetLang;
    this.textLang1 = textLang1;
    this.textLang2 = textLang2;
  }

  /**
   * Implementations store the value, mark it dirty and request a rebind. null is accepted and
   * reaches the bindings as a missing model.
   */
  public abstract void setSelectLangViewModel(@Nullable SelectLangViewModel selectLangViewModel);

  @Nullable
  public SelectLangViewModel getSelectLangViewModel() {
    return mSelectLangViewModel;
  }

  /**
   * A new activity is stored and marked dirty in the same way; passing null is allowed.
   */
  public abstract void setSpeechActivity(@Nullable SpeechMainActivity speechActivity);

  @Nullable
  public SpeechMainActivity getSpeechActivity() {
    return mSpeechActivity;
  }

  @NonNull
  public static SpeechFragmentSelectLangBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SpeechFragmentSelectLangBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters, and the caller (such as a
    // fragment) attaches the view.
    return ViewDataBinding.<SpeechFragmentSelectLangBinding>inflateInternal(inflater, R.layout.speech_fragment_select_lang, root, attachToRoot, component);
  }

  @NonNull
  public static SpeechFragmentSelectLangBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SpeechFragmentSelectLangBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // This form has no parent and does not attach the view, so the caller adds the returned root.
    return ViewDataBinding.<SpeechFragmentSelectLangBinding>inflateInternal(inflater, R.layout.speech_fragment_select_lang, null, false, component);
  }

  public static SpeechFragmentSelectLangBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SpeechFragmentSelectLangBinding bind(@NonNull View view, @Nullable Object component) {
    // Valid only for a view inflated from speech_fragment_select_lang, because the cast type comes
    // from that layout id.
    return (SpeechFragmentSelectLangBinding)bind(component, view, R.layout.speech_fragment_select_lang);
  }
}
