/*
 * Wraps the rate-thanks dialog layout so callers reach its two images and title text through typed
 * fields instead of repeated findViewById calls. Either inflate overload builds the view tree from
 * R.layout.r_dialog_rate_thanks and hands it to bind, which resolves each child by id and
 * constructs the binding only when all three exist. bind can also be called directly on a tree
 * that is already inflated.
 */
package com.lanrerel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanrerel.R;

public final class RDialogRateThanksBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageMainBg;

  @NonNull
  public final ImageView imageThanksBg;

  @NonNull
  public final TextView rateTitle;

  private RDialogRateThanksBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageMainBg, @NonNull ImageView imageThanksBg,
      @NonNull TextView rateTitle) {
    this.rootView = rootView;
    this.imageMainBg = imageMainBg;
    this.imageThanksBg = imageThanksBg;
    this.rateTitle = rateTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RDialogRateThanksBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RDialogRateThanksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false lets parent supply layout params without adding the
    // view, so the add happens once below and only on request.
    View root = inflater.inflate(R.layout.r_dialog_rate_thanks, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RDialogRateThanksBinding bind(@NonNull View rootView) {
    // On a missing view, breaks out with its id to report it.
    int id;
    // Ids are checked in field order, so if both images are missing the message names
    // image_main_bg, the first one tried.
    missingId: {
      id = R.id.image_main_bg;
      ImageView imageMainBg = ViewBindings.findChildViewById(rootView, id);
      if (imageMainBg == null) {
        break missingId;
      }

      id = R.id.image_thanks_bg;
      ImageView imageThanksBg = ViewBindings.findChildViewById(rootView, id);
      if (imageThanksBg == null) {
        break missingId;
      }

      id = R.id.rateTitle;
      TextView rateTitle = ViewBindings.findChildViewById(rootView, id);
      if (rateTitle == null) {
        break missingId;
      }

      // The root cast assumes the layout's top element is a ConstraintLayout; another root type
      // raises ClassCastException here.
      return new RDialogRateThanksBinding((ConstraintLayout) rootView, imageMainBg, imageThanksBg,
          rateTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
