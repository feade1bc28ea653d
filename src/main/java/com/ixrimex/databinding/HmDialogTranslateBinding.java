/*
 * Holds typed references to the translate dialog's views: two spinners and a download button under
 * a ConstraintLayout root. inflate builds the layout and passes its root to bind. bind finds each
 * view by id in order and throws with the name of the first id it cannot find.
 */
package com.ixrimex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixrimex.R;
import com.skydoves.powerspinner.PowerSpinnerView;

/**
 * Binds hm_dialog_translate, the translate-settings dialog.
 */
public final class HmDialogTranslateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final PowerSpinnerView srcSpinner;

  @NonNull
  public final PowerSpinnerView targetSpinner;

  @NonNull
  public final Button btnDownload;

  private HmDialogTranslateBinding(@NonNull ConstraintLayout rootView, @NonNull PowerSpinnerView srcSpinner, @NonNull PowerSpinnerView targetSpinner, @NonNull Button btnDownload) {
    this.rootView = rootView;
    this.srcSpinner = srcSpinner;
    this.targetSpinner = targetSpinner;
    this.btnDownload = btnDownload;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HmDialogTranslateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HmDialogTranslateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and adds the view by hand afterwards. Inflating with attach set
    // to true would return the parent instead of the layout root that bind expects.
    View root = inflater.inflate(R.layout.hm_dialog_translate, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must not be null, or this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HmDialogTranslateBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the id before it searches, so a break leaves the id of the missing view for
    // the error message below.
    missingId: {
      id = R.id.src_spinner;
      PowerSpinnerView srcSpinner = ViewBindings.findChildViewById(rootView, id);
      if (srcSpinner == null) {
        break missingId;
      }

      id = R.id.target_spinner;
      PowerSpinnerView targetSpinner = ViewBindings.findChildViewById(rootView, id);
      if (targetSpinner == null) {
        break missingId;
      }

      id = R.id.btn_download;
      Button btnDownload = ViewBindings.findChildViewById(rootView, id);
      if (btnDownload == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root type throws
      // ClassCastException.
      return new HmDialogTranslateBinding((ConstraintLayout) rootView, srcSpinner, targetSpinner, btnDownload);
    }
    // Turns the numeric id into its full resource name so the message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
