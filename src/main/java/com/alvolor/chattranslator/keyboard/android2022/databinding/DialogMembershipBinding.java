/*
 * Binds the two required text views of dialog_membership and its LinearLayout root; inflate builds
 * the tree and passes it to bind. bind checks text_no before text_yes, and the first missing view
 * is the one named in the thrown NullPointerException, so when both are missing the message names
 * text_no.
 */
package com.alvolor.chattranslator.keyboard.android2022.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvolor.chattranslator.keyboard.android2022.R;

/**
 * Holds the views of dialog_membership.
 */
public final class DialogMembershipBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView textNo;

  @NonNull
  public final TextView textYes;

  private DialogMembershipBinding(@NonNull LinearLayout rootView, @NonNull TextView textNo, @NonNull TextView textYes) {
    this.rootView = rootView;
    this.textNo = textNo;
    this.textYes = textYes;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMembershipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMembershipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled after inflation, so bind always gets the dialog's own root. A true
    // flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.dialog_membership, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMembershipBinding bind(@NonNull View rootView) {
    // On a missing view, breaks out with its id to report it.
    int id;
    missingId: {
      id = R.id.text_no;
      TextView textNo = ViewBindings.findChildViewById(rootView, id);
      if (textNo == null) {
        break missingId;
      }

      // id is reassigned before each lookup, so a break reports the view that was searched last.
      id = R.id.text_yes;
      TextView textYes = ViewBindings.findChildViewById(rootView, id);
      if (textYes == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new DialogMembershipBinding((LinearLayout) rootView, textNo, textYes);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
