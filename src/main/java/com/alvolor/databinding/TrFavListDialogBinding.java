/*
 * Wraps tr_fav_list_dialog without data binding. bind finds the RecyclerView and then the
 * empty-list text under a LinearLayout root and returns them together. inflate builds the layout
 * before calling bind. A missing view stops the lookup and throws a NullPointerException carrying
 * its resource name.
 */
package com.alvolor.databinding;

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

import com.alvolor.R;

/**
 * Holds the views of tr_fav_list_dialog: the favourites list and the text shown when it is empty.
 */
public final class TrFavListDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvFav;

  @NonNull
  public final TextView txtNoFav;

  private TrFavListDialogBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvFav,
      @NonNull TextView txtNoFav) {
    this.rootView = rootView;
    this.rvFav = rvFav;
    this.txtNoFav = txtNoFav;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TrFavListDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TrFavListDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout root; the optional attach happens next.
    View root = inflater.inflate(R.layout.tr_fav_list_dialog, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent set to true throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TrFavListDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.rvFav;
      RecyclerView rvFav = ViewBindings.findChildViewById(rootView, id);
      if (rvFav == null) {
        break missingId;
      }

      // id is reassigned first, so if rvFav exists but txtNoFav does not, the message names
      // txtNoFav.
      id = R.id.txtNoFav;
      TextView txtNoFav = ViewBindings.findChildViewById(rootView, id);
      if (txtNoFav == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or the cast fails.
      return new TrFavListDialogBinding((LinearLayout) rootView, rvFav, txtNoFav);
    }
    // The numeric id is resolved to its resource name only on this failure path.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
