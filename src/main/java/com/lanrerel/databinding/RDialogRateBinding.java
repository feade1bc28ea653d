package com.lanrerel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.willy.ratingbar.BaseRatingBar;

import com.lanrerel.R;

/**
 * Holds the views of r_dialog_rate: the rating form and the included thank-you view.
 */
public final class RDialogRateBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView btnMaybeLater;

  @NonNull
  public final TextView btnRateNow;

  @NonNull
  public final ImageView imageMainBg;

  @NonNull
  public final ConstraintLayout mainLayout;

  @NonNull
  public final RDialogRateThanksBinding rDialogRateThanks;

  @NonNull
  public final BaseRatingBar rateBar;

  @NonNull
  public final TextView rateTitle;

  private RDialogRateBinding(@NonNull FrameLayout rootView, @NonNull TextView btnMaybeLater, @NonNull TextView btnRateNow, @NonNull ImageView imageMainBg, @NonNull ConstraintLayout mainLayout, @NonNull RDialogRateThanksBinding rDialogRateThanks, @NonNull BaseRatingBar rateBar, @NonNull TextView rateTitle) {
    this.rootView = rootView;
    this.btnMaybeLater = btnMaybeLater;
    this.btnRateNow = btnRateNow;
    this.imageMainBg = imageMainBg;
    this.mainLayout = mainLayout;
    this.rDialogRateThanks = rDialogRateThanks;
    this.rateBar = rateBar;
    this.rateTitle = rateTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RDialogRateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RDialogRateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.r_dialog_rate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RDialogRateBinding bind(@NonNull View rootView) {
    // On a missing view, breaks out with its id to report it.
    int id;
    missingId: {
      id = R.id.btn_maybe_later;
      TextView btnMaybeLater = ViewBindings.findChildViewById(rootView, id);
      if (btnMaybeLater == null) {
        break missingId;
      }

      id = R.id.btn_rate_now;
      TextView btnRateNow = ViewBindings.findChildViewById(rootView, id);
      if (btnRateNow == null) {
        break missingId;
      }

      id = R.id.image_main_bg;
      ImageView imageMainBg = ViewBindings.findChildViewById(rootView, id);
      if (imageMainBg == null) {
        break missingId;
      }

      id = R.id.main_layout;
      ConstraintLayout mainLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainLayout == null) {
        break missingId;
      }

      id = R.id.r_dialog_rate_thanks;
      View rDialogRateThanks = ViewBindings.findChildViewById(rootView, id);
      if (rDialogRateThanks == null) {
        break missingId;
      }
      RDialogRateThanksBinding binding_rDialogRateThanks = RDialogRateThanksBinding.bind(rDialogRateThanks);

      id = R.id.rate_bar;
      BaseRatingBar rateBar = ViewBindings.findChildViewById(rootView, id);
      if (rateBar == null) {
        break missingId;
      }

      id = R.id.rateTitle;
      TextView rateTitle = ViewBindings.findChildViewById(rootView, id);
      if (rateTitle == null) {
        break missingId;
      }

      return new RDialogRateBinding((FrameLayout) rootView, btnMaybeLater, btnRateNow, imageMainBg, mainLayout, binding_rDialogRateThanks, rateBar, rateTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
