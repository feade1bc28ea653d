/*
 * Wraps tr_fragment_result without data binding. bind finds the translate button, the layImgTxt
 * layout and the text view, in that order, under a LinearLayout root and returns them together.
 * inflate builds the layout before calling bind. The first view not found stops the search and
 * throws a NullPointerException carrying its resource name.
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
 * Holds the views of tr_fragment_result: the recognized text and the button that translates it.
 */
public final class TrFragmentResultBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnTranslate;

  @NonNull
  public final LinearLayout layImgTxt;

  @NonNull
  public final TextView translateText;

  private TrFragmentResultBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnTranslate,
      @NonNull LinearLayout layImgTxt,
      @NonNull TextView translateText) {
    this.rootView = rootView;
    this.btnTranslate = btnTranslate;
    this.layImgTxt = layImgTxt;
    this.translateText = translateText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TrFragmentResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TrFragmentResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the layout root rather than parent, which bind
    // needs.
    View root = inflater.inflate(R.layout.tr_fragment_result, parent, false);
    if (attachToParent) {
      // parent must not be null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TrFragmentResultBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each lookup sets id first, so a failure at any step reports that step's id; for example, a
      // missing layImgTxt is named even though btnTranslate was found.
      id = R.id.btnTranslate;
      Button btnTranslate = ViewBindings.findChildViewById(rootView, id);
      if (btnTranslate == null) {
        break missingId;
      }

      id = R.id.layImgTxt;
      LinearLayout layImgTxt = ViewBindings.findChildViewById(rootView, id);
      if (layImgTxt == null) {
        break missingId;
      }

      id = R.id.translateText;
      TextView translateText = ViewBindings.findChildViewById(rootView, id);
      if (translateText == null) {
        break missingId;
      }

      // Reached only when all three views were found; the root must be a LinearLayout.
      return new TrFragmentResultBinding((LinearLayout) rootView, btnTranslate, layImgTxt, translateText);
    }
    // Only this failure path resolves the numeric id to a name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
