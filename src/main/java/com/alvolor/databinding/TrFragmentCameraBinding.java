/*
 * Declares the binding type for tr_fragment_camera as a ViewDataBinding holding ten views, which
 * the concrete subclass sets once in the constructor. The static inflate and bind factories
 * resolve R.layout.tr_fragment_camera through the data binding runtime. Factories without a
 * component argument pass DataBindingUtil's default component on. The type declares no bindable
 * variables, so it only gives typed access to the views.
 */
package com.alvolor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.view.PreviewView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.alvolor.R;

/**
 * Binds the camera screen: the preview, the eraser container shown over it in edit mode, the
 * capture, gallery, flash and back buttons, and the progress shown while text is recognized.
 */
public abstract class TrFragmentCameraBinding extends ViewDataBinding {
  @NonNull
  public final Button btnBack;

  /**
   * An ImageView, not a Button like btnBack and btnGallery; the subclass casts slot 3 to this
   * type.
   */
  @NonNull
  public final ImageView btnFlash;

  @NonNull
  public final Button btnGallery;

  /**
   * Also an ImageView, taken from slot 9.
   */
  @NonNull
  public final ImageView btnTakePhoto;

  @NonNull
  public final LinearLayout bottom;

  /**
   * The CameraX PreviewView, filled from slot 4.
   */
  @NonNull
  public final PreviewView camView;

  /**
   * Filled from slot 6, while layContainer comes from slot 5.
   */
  @NonNull
  public final FrameLayout eraserContainer;

  @NonNull
  public final FrameLayout layContainer;

  @NonNull
  public final ProgressBar mProgress;

  @NonNull
  public final LinearLayout top;

  /**
   * Parameters are not in slot order, so the subclass picks each one from its array; for example,
   * btnBack comes from slot 2 and top from slot 1. _localFieldCount is 0 for this layout.
   */
  protected TrFragmentCameraBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnBack, ImageView btnFlash, Button btnGallery, ImageView btnTakePhoto,
      LinearLayout bottom, PreviewView camView, FrameLayout eraserContainer,
      FrameLayout layContainer, ProgressBar mProgress, LinearLayout top) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBack = btnBack;
    this.btnFlash = btnFlash;
    this.btnGallery = btnGallery;
    this.btnTakePhoto = btnTakePhoto;
    this.bottom = bottom;
    this.camView = camView;
    this.eraserContainer = eraserContainer;
    this.layContainer = layContainer;
    this.mProgress = mProgress;
    this.top = top;
  }

  @NonNull
  public static TrFragmentCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TrFragmentCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot is passed through to the inflater; when it is false, root only supplies layout
    // params.
    return ViewDataBinding.<TrFragmentCameraBinding>inflateInternal(inflater, R.layout.tr_fragment_camera, root, attachToRoot, component);
  }

  @NonNull
  public static TrFragmentCameraBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TrFragmentCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root comes back detached and without layout params from a parent.
    return ViewDataBinding.<TrFragmentCameraBinding>inflateInternal(inflater, R.layout.tr_fragment_camera, null, false, component);
  }

  public static TrFragmentCameraBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TrFragmentCameraBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from tr_fragment_camera.
    return (TrFragmentCameraBinding)bind(component, view, R.layout.tr_fragment_camera);
  }
}
