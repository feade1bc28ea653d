/*
 * Binds the exit dialog layout, exposing its cancel and exit buttons, title and description texts,
 * a background container and the nativeContainer and nativeLarge layouts. Inflation goes through
 * R.layout.zugar_dialog_exit and then bind, which looks up all seven children in a fixed order and
 * builds the binding only if every one is present. Callers read the public final fields and
 * getRoot, which returns the LinearLayoutCompat root handed to bind.
 */
package com.lanrerel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanrerel.R;

public final class ZugarDialogExitBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final TextView btnExit;

  @NonNull
  public final TextView dialogDesc;

  @NonNull
  public final TextView dialogTitle;

  @NonNull
  public final LinearLayoutCompat layBg;

  @NonNull
  public final LinearLayoutCompat nativeContainer;

  @NonNull
  public final LinearLayout nativeLarge;

  private ZugarDialogExitBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull TextView btnCancel, @NonNull TextView btnExit, @NonNull TextView dialogDesc,
      @NonNull TextView dialogTitle, @NonNull LinearLayoutCompat layBg,
      @NonNull LinearLayoutCompat nativeContainer, @NonNull LinearLayout nativeLarge) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnExit = btnExit;
    this.dialogDesc = dialogDesc;
    this.dialogTitle = dialogTitle;
    this.layBg = layBg;
    this.nativeContainer = nativeContainer;
    this.nativeLarge = nativeLarge;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ZugarDialogExitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZugarDialogExitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used for layout params only; the inflater does not attach here, so the explicit
    // addView is the single place the view joins parent.
    View root = inflater.inflate(R.layout.zugar_dialog_exit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZugarDialogExitBinding bind(@NonNull View rootView) {
    // On a missing view, breaks out with its id to report it.
    int id;
    // Each lookup stores its id first so a break reports the right name; with btnCancel, btnExit
    // and dialogDesc found but dialogTitle missing, the exception names dialogTitle and the later
    // three ids are never searched.
    missingId: {
      id = R.id.btnCancel;
      TextView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnExit;
      TextView btnExit = ViewBindings.findChildViewById(rootView, id);
      if (btnExit == null) {
        break missingId;
      }

      id = R.id.dialogDesc;
      TextView dialogDesc = ViewBindings.findChildViewById(rootView, id);
      if (dialogDesc == null) {
        break missingId;
      }

      id = R.id.dialogTitle;
      TextView dialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogTitle == null) {
        break missingId;
      }

      id = R.id.layBg;
      LinearLayoutCompat layBg = ViewBindings.findChildViewById(rootView, id);
      if (layBg == null) {
        break missingId;
      }

      id = R.id.nativeContainer;
      LinearLayoutCompat nativeContainer = ViewBindings.findChildViewById(rootView, id);
      if (nativeContainer == null) {
        break missingId;
      }

      id = R.id.nativeLarge;
      LinearLayout nativeLarge = ViewBindings.findChildViewById(rootView, id);
      if (nativeLarge == null) {
        break missingId;
      }

      // The root cast requires the layout's outer element to be a LinearLayoutCompat; children are
      // assigned to their declared classes, so a child of another type in the layout fails at its
      // lookup with ClassCastException.
      return new ZugarDialogExitBinding((LinearLayoutCompat) rootView, btnCancel, btnExit,
          dialogDesc, dialogTitle, layBg, nativeContainer, nativeLarge);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
