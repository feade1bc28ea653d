/*
 * Holds the subscribed-state page under a LinearLayout root: an info container, a text list, a
 * management text, and the start and renewal date texts. Every holder is created through bind,
 * whether from a fresh inflation or an existing view. bind requires all five ids to resolve and
 * checks them in field order. If any is absent, it throws a NullPointerException carrying the
 * resource name of the first missing id instead of returning a holder.
 */
package com.alvolor.chattranslator.keyboard.android2022.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvolor.chattranslator.keyboard.android2022.R;

/**
 * Holds the views of fragment_subscribed.
 */
public final class FragmentSubscribedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutInfo;

  @NonNull
  public final RecyclerView rvText;

  @NonNull
  public final TextView textManagement;

  @NonNull
  public final TextView textSubsRenewalDate;

  @NonNull
  public final TextView textSubsStartDate;

  private FragmentSubscribedBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout layoutInfo, @NonNull RecyclerView rvText, @NonNull TextView textManagement, @NonNull TextView textSubsRenewalDate, @NonNull TextView textSubsStartDate) {
    this.rootView = rootView;
    this.layoutInfo = layoutInfo;
    this.rvText = rvText;
    this.textManagement = textManagement;
    this.textSubsRenewalDate = textSubsRenewalDate;
    this.textSubsStartDate = textSubsStartDate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSubscribedBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflate with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSubscribedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent still lets the inflater build matching layout params for the root, even
    // though attaching waits for the addView below.
    View root = inflater.inflate(R.layout.fragment_subscribed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSubscribedBinding bind(@NonNull View rootView) {
    // On a missing view, breaks out with its id to report it.
    int id;
    missingId: {
      // Each step assigns id before searching, so when a break leaves the block, id names exactly
      // the view that was missing.
      id = R.id.layout_info;
      LinearLayout layoutInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutInfo == null) {
        break missingId;
      }

      // The lookup searches only below this root, so an rv_text id used in another layout does not
      // interfere.
      id = R.id.rv_text;
      RecyclerView rvText = ViewBindings.findChildViewById(rootView, id);
      if (rvText == null) {
        break missingId;
      }

      id = R.id.text_management;
      TextView textManagement = ViewBindings.findChildViewById(rootView, id);
      if (textManagement == null) {
        break missingId;
      }

      id = R.id.text_subs_renewal_date;
      TextView textSubsRenewalDate = ViewBindings.findChildViewById(rootView, id);
      if (textSubsRenewalDate == null) {
        break missingId;
      }

      id = R.id.text_subs_start_date;
      TextView textSubsStartDate = ViewBindings.findChildViewById(rootView, id);
      if (textSubsStartDate == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded; the cast requires the layout's top view to
      // be a LinearLayout.
      return new FragmentSubscribedBinding((LinearLayout) rootView, layoutInfo, rvText, textManagement, textSubsRenewalDate, textSubsStartDate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
