/*
 * Wraps tr_activity_translate without data binding. inflate builds the layout and hands its root
 * to bind. bind finds the nav host view by id and returns a holder of the FrameLayout root and
 * that view, or throws if the view is absent.
 */
package com.alvolor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvolor.R;

/**
 * Holds the views of tr_activity_translate: the host of the translator's navigation graph.
 */
public final class TrActivityTranslateBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final View trNavHostFragmentContentMain;

  private TrActivityTranslateBinding(@NonNull FrameLayout rootView,
      @NonNull View trNavHostFragmentContentMain) {
    this.rootView = rootView;
    this.trNavHostFragmentContentMain = trNavHostFragmentContentMain;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TrActivityTranslateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TrActivityTranslateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false makes the call return the layout root rather than parent;
    // attaching is done by hand below.
    View root = inflater.inflate(R.layout.tr_activity_translate, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, or this line throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TrActivityTranslateBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this labelled block jumps to the error path, with id still holding the id
    // that was not found.
    missingId: {
      id = R.id.tr_nav_host_fragment_content_main;
      View trNavHostFragmentContentMain = ViewBindings.findChildViewById(rootView, id);
      if (trNavHostFragmentContentMain == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or the cast throws ClassCastException.
      return new TrActivityTranslateBinding((FrameLayout) rootView, trNavHostFragmentContentMain);
    }
    // The numeric id is turned into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
