/*
 * Declares the binding type for tr_fragment_translate as a ViewDataBinding holding sixteen views,
 * the included picker binding and a bindable TranslateFragment. The concrete subclass fills the
 * fields in its constructor and wires the clicks of eight views to that fragment's methods. It
 * also keeps the picker's binding in step with this one. Callers inflate or bind through the
 * static factories, which go through the data binding runtime, and must call setFrag before clicks
 * have any effect.
 */
package com.alvolor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import at.blogc.android.views.ExpandableTextView;

import com.alvolor.R;
import com.alvolor.fragments.home.TranslateFragment;

/**
 * Binds the translator home screen: the language picker, the input with its detected language,
 * the output card and the history list. The clicks of the bound views go to the bound fragment.
 */
public abstract class TrFragmentTranslateBinding extends ViewDataBinding {
  @NonNull
  public final Button btnBack;

  @NonNull
  public final Button btnCopy;

  /**
   * An ImageView from slot 13; this binding gives it no click listener.
   */
  @NonNull
  public final ImageView btnFav;

  @NonNull
  public final Button btnImage;

  /**
   * Filled from slot 10 and, like btnFav, left without a bound click listener.
   */
  @NonNull
  public final Button btnMore;

  @NonNull
  public final Button btnSpeak;

  @NonNull
  public final Button btnTranslate;

  @NonNull
  public final Button btnVoice;

  @NonNull
  public final LinearLayout bottom;

  /**
   * A TextView whose clicks the subclass sends to clickDetectLng.
   */
  @NonNull
  public final TextView detectLng;

  @NonNull
  public final EditText edtInput;

  @NonNull
  public final FrameLayout layLoading;

  /**
   * Filled from slot 12; clicks on the output text are bound to txtOutputLng, not to this layout.
   */
  @NonNull
  public final LinearLayout outputLng;

  /**
   * Not a view but the child binding of the included picker layout, taken from slot 17.
   */
  @NonNull
  public final TrPickerSpinnerLayoutBinding picker;

  @NonNull
  public final RecyclerView rvHistory;

  @NonNull
  public final LinearLayout top;

  /**
   * Its clicks go to clickOutputLng, and it is filled from slot 6.
   */
  @NonNull
  public final ExpandableTextView txtOutputLng;

  /**
   * Read by each of the subclass's click listeners at click time; while it is null, clicks do
   * nothing.
   */
  @Bindable
  protected TranslateFragment mFrag;

  /**
   * Stores each view as given and also registers the picker as a contained binding.
   */
  protected TrFragmentTranslateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnBack, Button btnCopy, ImageView btnFav, Button btnImage, Button btnMore,
      Button btnSpeak, Button btnTranslate, Button btnVoice, LinearLayout bottom,
      TextView detectLng, EditText edtInput, FrameLayout layLoading, LinearLayout outputLng,
      TrPickerSpinnerLayoutBinding picker, RecyclerView rvHistory, LinearLayout top,
      ExpandableTextView txtOutputLng) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBack = btnBack;
    this.btnCopy = btnCopy;
    this.btnFav = btnFav;
    this.btnImage = btnImage;
    this.btnMore = btnMore;
    this.btnSpeak = btnSpeak;
    this.btnTranslate = btnTranslate;
    this.btnVoice = btnVoice;
    this.bottom = bottom;
    this.detectLng = detectLng;
    this.edtInput = edtInput;
    this.layLoading = layLoading;
    this.outputLng = outputLng;
    this.picker = picker;
    // Registering the picker as contained routes any rebind the picker requests through this
    // binding.
    setContainedBinding(this.picker);
    this.rvHistory = rvHistory;
    this.top = top;
    this.txtOutputLng = txtOutputLng;
  }

  /**
   * Abstract so the subclass can flag the change and notify observers of BR.frag.
   */
  public abstract void setFrag(@Nullable TranslateFragment frag);

  @Nullable
  public TranslateFragment getFrag() {
    return mFrag;
  }

  @NonNull
  public static TrFragmentTranslateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TrFragmentTranslateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot is passed on, and the returned binding is typed to this class.
    return ViewDataBinding.<TrFragmentTranslateBinding>inflateInternal(inflater, R.layout.tr_fragment_translate, root, attachToRoot, component);
  }

  @NonNull
  public static TrFragmentTranslateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TrFragmentTranslateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<TrFragmentTranslateBinding>inflateInternal(inflater, R.layout.tr_fragment_translate, null, false, component);
  }

  public static TrFragmentTranslateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TrFragmentTranslateBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from tr_fragment_translate.
    return (TrFragmentTranslateBinding)bind(component, view, R.layout.tr_fragment_translate);
  }
}
