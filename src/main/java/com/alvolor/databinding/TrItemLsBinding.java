/*
 * Holds typed references to the views of the tr_item_ls layout and the bound TranslateItem. Its
 * static inflate and bind entry points turn that layout into an instance. Each inflate overload
 * ends in inflateInternal with R.layout.tr_item_ls, and each bind overload ends in
 * ViewDataBinding.bind. The object that comes back is a subclass that fills the view fields
 * through the protected constructor and implements setModel.
 */
package com.alvolor.databinding;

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

import com.alvolor.R;

import model.TranslateItem;

/**
 * Binds one lock-screen word card: background, word, meaning and description come from the bound
 * item; the favourite, speak and show-meaning buttons are set up by the adapter.
 */
public abstract class TrItemLsBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnFav;

  @NonNull
  public final ImageView btnSpeak;

  @NonNull
  public final TextView meaning;

  @NonNull
  public final TextView sentence;

  @NonNull
  public final ImageView showTranslate;

  @Bindable
  protected TranslateItem mModel;

  /**
   * The views arrive already cast from the array that mapBindings builds. _localFieldCount is the
   * number of observable fields the subclass watches.
   */
  protected TrItemLsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView btnFav, ImageView btnSpeak, TextView meaning, TextView sentence,
      ImageView showTranslate) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnFav = btnFav;
    this.btnSpeak = btnSpeak;
    this.meaning = meaning;
    this.sentence = sentence;
    this.showTranslate = showTranslate;
  }

  @Nullable
  public TranslateItem getModel() {
    return mModel;
  }

  public abstract void setModel(@Nullable TranslateItem model);

  @NonNull
  public static TrItemLsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default binding component; the deprecated overload below accepts an explicit
    // one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TrItemLsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<TrItemLsBinding>inflateInternal(inflater, R.layout.tr_item_ls, root, attachToRoot, component);
  }

  @NonNull
  public static TrItemLsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attachToRoot false, so the returned root is not attached
    // anywhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TrItemLsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<TrItemLsBinding>inflateInternal(inflater, R.layout.tr_item_ls, null, false, component);
  }

  public static TrItemLsBinding bind(@NonNull View view) {
    // Wraps a view already inflated from tr_item_ls instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TrItemLsBinding bind(@NonNull View view, @Nullable Object component) {
    return (TrItemLsBinding)bind(component, view, R.layout.tr_item_ls);
  }
}
