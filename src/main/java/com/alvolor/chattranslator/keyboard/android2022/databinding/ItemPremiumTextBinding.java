/*
 * bind performs no id lookup: it rejects a null view and stores the same TextView as both the root
 * and textPremium.
 */
package com.alvolor.chattranslator.keyboard.android2022.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvolor.chattranslator.keyboard.android2022.R;

/**
 * Holds the views of item_premium_text; the root is the text itself.
 */
public final class ItemPremiumTextBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView textPremium;

  private ItemPremiumTextBinding(@NonNull TextView rootView, @NonNull TextView textPremium) {
    this.rootView = rootView;
    this.textPremium = textPremium;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPremiumTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPremiumTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_premium_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // No search is needed because the inflated root is the layout's only view.
    return bind(root);
  }

  @NonNull
  public static ItemPremiumTextBinding bind(@NonNull View rootView) {
    // Guards against null despite the annotation, failing with a message naming the parameter.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // A root that is not a TextView throws ClassCastException here.
    TextView textPremium = (TextView) rootView;
    return new ItemPremiumTextBinding((TextView) rootView, textPremium);
  }
}
