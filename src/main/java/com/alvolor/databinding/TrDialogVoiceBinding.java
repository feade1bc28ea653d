/*
 * Wraps tr_dialog_voice without data binding. inflate builds the layout and passes its root to
 * bind, which looks up the dismiss button, the done button and the partial-result text in that
 * order. The first lookup that fails ends the search and throws a NullPointerException naming that
 * id. Otherwise the three views and the LinearLayout root are returned together.
 */
package com.alvolor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvolor.R;

/**
 * Holds the views of tr_dialog_voice: the words heard so far and the dismiss and done buttons.
 */
public final class TrDialogVoiceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnDismiss;

  @NonNull
  public final Button btnDone;

  @NonNull
  public final TextView txtPartialResult;

  private TrDialogVoiceBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnDismiss,
      @NonNull Button btnDone,
      @NonNull TextView txtPartialResult) {
    this.rootView = rootView;
    this.btnDismiss = btnDismiss;
    this.btnDone = btnDone;
    this.txtPartialResult = txtPartialResult;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TrDialogVoiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TrDialogVoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so that root is the layout's own root, which bind expects.
    View root = inflater.inflate(R.layout.tr_dialog_voice, parent, false);
    if (attachToParent) {
      // parent must not be null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TrDialogVoiceBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btnDismiss;
      Button btnDismiss = ViewBindings.findChildViewById(rootView, id);
      if (btnDismiss == null) {
        break missingId;
      }

      // id is updated before each lookup so the error names the view that failed. For example, if
      // btnDismiss is found but btnDone is not, the message names btnDone.
      id = R.id.btnDone;
      Button btnDone = ViewBindings.findChildViewById(rootView, id);
      if (btnDone == null) {
        break missingId;
      }

      id = R.id.txtPartialResult;
      TextView txtPartialResult = ViewBindings.findChildViewById(rootView, id);
      if (txtPartialResult == null) {
        break missingId;
      }

      // Reached only when all three views exist; the root must be a LinearLayout for the cast.
      return new TrDialogVoiceBinding((LinearLayout) rootView, btnDismiss, btnDone, txtPartialResult);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
