/*
 * Binds the no-result dialog layout, exposing its close and try-again buttons under a LinearLayout
 * root. inflate returns the result of bind, which resolves btnClose and then btnTryAgain by id. If
 * either is absent, bind throws a NullPointerException naming the first missing resource. Its
 * layout and ids come from com.alvolor.R, not from the keyboard package's R.
 */
package com.alvolor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvolor.R;

/**
 * Holds the views of fragment_no_result_dialog: the close and try-again buttons.
 */
public final class FragmentNoResultDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnClose;

  @NonNull
  public final Button btnTryAgain;

  private FragmentNoResultDialogBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnClose,
      @NonNull Button btnTryAgain) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnTryAgain = btnTryAgain;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNoResultDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNoResultDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the addView below, so the returned root is the dialog layout, not the
    // parent.
    View root = inflater.inflate(R.layout.fragment_no_result_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNoResultDialogBinding bind(@NonNull View rootView) {
    // Holds the id under lookup, so the code after the labelled block can report which view was
    // missing.
    int id;
    missingId: {
      id = R.id.btnClose;
      Button btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btnTryAgain;
      Button btnTryAgain = ViewBindings.findChildViewById(rootView, id);
      if (btnTryAgain == null) {
        break missingId;
      }

      // Both buttons were found; the root is cast to LinearLayout, which fails for any other root
      // type.
      return new FragmentNoResultDialogBinding((LinearLayout) rootView, btnClose, btnTryAgain);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
