/*
 * Wraps the premium page layout in one holder with a field per view: a LinearLayout root holding a
 * debug button, a close image, two RecyclerViews and continue and restore texts. Both inflate
 * overloads lead into bind, which looks each view up by id in a fixed order and stops at the first
 * one absent. The failing id becomes its resource name in the NullPointerException message, so one
 * missing view aborts the whole binding and no partial holder is returned.
 */
package com.alvolor.chattranslator.keyboard.android2022.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvolor.chattranslator.keyboard.android2022.R;

/**
 * Holds the views of fragment_premium.
 */
public final class FragmentPremiumBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnDebug;

  @NonNull
  public final ImageView imageClose;

  @NonNull
  public final RecyclerView rvItems;

  @NonNull
  public final RecyclerView rvText;

  @NonNull
  public final TextView textContinue;

  @NonNull
  public final TextView textRestore;

  private FragmentPremiumBinding(@NonNull LinearLayout rootView, @NonNull Button btnDebug, @NonNull ImageView imageClose, @NonNull RecyclerView rvItems, @NonNull RecyclerView rvText, @NonNull TextView textContinue, @NonNull TextView textRestore) {
    this.rootView = rootView;
    this.btnDebug = btnDebug;
    this.imageClose = imageClose;
    this.rvItems = rvItems;
    this.rvText = rvText;
    this.textContinue = textContinue;
    this.textRestore = textRestore;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPremiumBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root gets no layout params from a container until the caller
    // adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPremiumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced false here; a true attachToParent is honoured by the addView below and
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_premium, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPremiumBinding bind(@NonNull View rootView) {
    // On a missing view, breaks out with its id to report it.
    int id;
    missingId: {
      // The lookup order only affects the error: if btn_debug and rv_text were both missing, the
      // message names btn_debug because it is checked first.
      id = R.id.btn_debug;
      Button btnDebug = ViewBindings.findChildViewById(rootView, id);
      if (btnDebug == null) {
        break missingId;
      }

      id = R.id.image_close;
      ImageView imageClose = ViewBindings.findChildViewById(rootView, id);
      if (imageClose == null) {
        break missingId;
      }

      id = R.id.rv_items;
      RecyclerView rvItems = ViewBindings.findChildViewById(rootView, id);
      if (rvItems == null) {
        break missingId;
      }

      id = R.id.rv_text;
      RecyclerView rvText = ViewBindings.findChildViewById(rootView, id);
      if (rvText == null) {
        break missingId;
      }

      id = R.id.text_continue;
      TextView textContinue = ViewBindings.findChildViewById(rootView, id);
      if (textContinue == null) {
        break missingId;
      }

      id = R.id.text_restore;
      TextView textRestore = ViewBindings.findChildViewById(rootView, id);
      if (textRestore == null) {
        break missingId;
      }

      // The root is cast to LinearLayout; a layout whose top view is another type throws
      // ClassCastException rather than the missing-view error.
      return new FragmentPremiumBinding((LinearLayout) rootView, btnDebug, imageClose, rvItems, rvText, textContinue, textRestore);
    }
    // id still holds the last id tried, which is the one not found, because each assignment comes
    // before its lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
