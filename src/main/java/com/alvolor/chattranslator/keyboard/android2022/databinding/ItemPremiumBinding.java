/*
 * Gives one package row of the premium list typed references to its views under a FrameLayout
 * root. These are the background and selected-state images and the price, period and per-period
 * texts. inflate always goes through bind, which checks the five ids in order and, at the first
 * missing one, throws with that id's resource name. The holder stores references only and sets no
 * text, image or visibility itself.
 */
package com.alvolor.chattranslator.keyboard.android2022.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvolor.chattranslator.keyboard.android2022.R;

/**
 * Holds the views of item_premium: one package row of the premium page.
 */
public final class ItemPremiumBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView imageBg;

  @NonNull
  public final ImageView imageSelected;

  @NonNull
  public final TextView textPerPeriod;

  @NonNull
  public final TextView textPeriod;

  @NonNull
  public final TextView textPrice;

  private ItemPremiumBinding(@NonNull FrameLayout rootView, @NonNull ImageView imageBg, @NonNull ImageView imageSelected, @NonNull TextView textPerPeriod, @NonNull TextView textPeriod, @NonNull TextView textPrice) {
    this.rootView = rootView;
    this.imageBg = imageBg;
    this.imageSelected = imageSelected;
    this.textPerPeriod = textPerPeriod;
    this.textPeriod = textPeriod;
    this.textPrice = textPrice;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPremiumBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout width and height attributes are not applied until the row
    // is added to a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPremiumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A RecyclerView adds row views itself, so rows for it need attachToParent false; true would
    // also add the view here.
    View root = inflater.inflate(R.layout.item_premium, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPremiumBinding bind(@NonNull View rootView) {
    // On a missing view, breaks out with its id to report it.
    int id;
    missingId: {
      id = R.id.image_bg;
      ImageView imageBg = ViewBindings.findChildViewById(rootView, id);
      if (imageBg == null) {
        break missingId;
      }

      // image_selected is required like the others, so a row layout without it fails here at bind
      // time, not later when the selection is shown.
      id = R.id.image_selected;
      ImageView imageSelected = ViewBindings.findChildViewById(rootView, id);
      if (imageSelected == null) {
        break missingId;
      }

      id = R.id.text_per_period;
      TextView textPerPeriod = ViewBindings.findChildViewById(rootView, id);
      if (textPerPeriod == null) {
        break missingId;
      }

      id = R.id.text_period;
      TextView textPeriod = ViewBindings.findChildViewById(rootView, id);
      if (textPeriod == null) {
        break missingId;
      }

      id = R.id.text_price;
      TextView textPrice = ViewBindings.findChildViewById(rootView, id);
      if (textPrice == null) {
        break missingId;
      }

      // All five views were found; the root must be a FrameLayout for this cast to succeed.
      return new ItemPremiumBinding((FrameLayout) rootView, imageBg, imageSelected, textPerPeriod, textPeriod, textPrice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
