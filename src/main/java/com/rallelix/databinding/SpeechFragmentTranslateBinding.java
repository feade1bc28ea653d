/*
 * Abstract binding for the speech_fragment_translate layout. It exposes the layout's views as
 * final fields and holds two bindable view-model variables whose setters a subclass implements.
 * Every static factory ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind with that
 * layout id, and the binding object returned is cast to this type. Callers use the view fields
 * directly and assign view models through the setters, and those setters drive rebinding.
 */
package com.rallelix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.rallelix.R;
import com.rallelix.ui.selectlang.SelectLangViewModel;
import com.rallelix.ui.translate.TranslateViewModel;

/**
 * Only the static inflate and bind methods or a subclass can create instances, because the
 * constructor is protected.
 */
public abstract class SpeechFragmentTranslateBinding extends ViewDataBinding {
  @NonNull
  public final TextView firstSelectedLang;

  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final ImageView imageCopy;

  @NonNull
  public final ImageView imageListen;

  @NonNull
  public final ImageView imageShare;

  @NonNull
  public final ImageView imageSourceFlag;

  @NonNull
  public final ImageView imageTargetFlag;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView imageVoice;

  @NonNull
  public final ConstraintLayout layoutBottom;

  @NonNull
  public final TextView secondSelectedLang;

  @NonNull
  public final TextView textSourceLang;

  @NonNull
  public final TextView textTargetLang;

  /**
   * The subclass setSelectLangViewModel writes this field and the getter reads it back. It stays
   * null until a view model is set.
   */
  @Bindable
  protected SelectLangViewModel mSelectLangViewModel;

  /**
   * Follows the same pattern as mSelectLangViewModel, for the translate view model.
   */
  @Bindable
  protected TranslateViewModel mTranslateViewModel;

  /**
   * The view arguments arrive already resolved from the inflated tree. _localFieldCount is the
   * number of observable fields the subclass tracks, and it is passed straight to ViewDataBinding.
   */
  protected SpeechFragmentTranslateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView firstSelectedLang, Guideline guideline2, ImageView imageCopy, ImageView imageListen,
      ImageView imageShare, ImageView imageSourceFlag, ImageView imageTargetFlag, ImageView imageView,
      ImageView imageVoice, ConstraintLayout layoutBottom, TextView secondSelectedLang,
      TextView textSourceLang, TextView textTargetLang) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstSelectedLang = firstSelectedLang;
    this.guideline2 = guideline2;
    this.imageCopy = imageCopy;
    this.imageListen = imageListen;
    this.imageShare = imageShare;
    this.imageSourceFlag = imageSourceFlag;
    this.imageTargetFlag = imageTargetFlag;
    this.imageView = imageView;
    this.imageVoice = imageVoice;
    this.layoutBottom = layoutBottom;
    this.secondSelectedLang = secondSelectedLang;
    this.textSourceLang = textSourceLang;
    this.textTargetLang = textTargetLang;
  }

  public abstract void setSelectLangViewModel(@Nullable SelectLangViewModel selectLangViewModel);

  @Nullable
  public SelectLangViewModel getSelectLangViewModel() {
    return mSelectLangViewModel;
  }

  public abstract void setTranslateViewModel(@Nullable TranslateViewModel translateViewModel);

  @Nullable
  public TranslateViewModel getTranslateViewModel() {
    return mTranslateViewModel;
  }

  @NonNull
  public static SpeechFragmentTranslateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component registered with DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SpeechFragmentTranslateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, the new view is not added to root, but root still supplies
    // layout params for the inflated view.
    return ViewDataBinding.<SpeechFragmentTranslateBinding>inflateInternal(inflater, R.layout.speech_fragment_translate, root, attachToRoot, component);
  }

  @NonNull
  public static SpeechFragmentTranslateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SpeechFragmentTranslateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the inflated root gets no layout params from a container and stays detached
    // until the caller adds it.
    return ViewDataBinding.<SpeechFragmentTranslateBinding>inflateInternal(inflater, R.layout.speech_fragment_translate, null, false, component);
  }

  public static SpeechFragmentTranslateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SpeechFragmentTranslateBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated speech_fragment_translate layout.
    return (SpeechFragmentTranslateBinding)bind(component, view, R.layout.speech_fragment_translate);
  }
}
