package com.ixrimex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixrimex.R;

/**
 * Binds hm_fragment_home, the conversation list screen.
 */
public final class HmFragmentHomeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button back;

  @NonNull
  public final TextView application;

  @NonNull
  public final RecyclerView applications;

  @NonNull
  public final RecyclerView conversationRecyclerView;

  @NonNull
  public final TextView notFound;

  private HmFragmentHomeBinding(@NonNull ConstraintLayout rootView, @NonNull Button back, @NonNull TextView application, @NonNull RecyclerView applications, @NonNull RecyclerView conversationRecyclerView, @NonNull TextView notFound) {
    this.rootView = rootView;
    this.back = back;
    this.application = application;
    this.applications = applications;
    this.conversationRecyclerView = conversationRecyclerView;
    this.notFound = notFound;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HmFragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HmFragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.hm_fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HmFragmentHomeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.back;
      Button back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.application;
      TextView application = ViewBindings.findChildViewById(rootView, id);
      if (application == null) {
        break missingId;
      }

      id = R.id.applications;
      RecyclerView applications = ViewBindings.findChildViewById(rootView, id);
      if (applications == null) {
        break missingId;
      }

      id = R.id.conversation_recycler_view;
      RecyclerView conversationRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (conversationRecyclerView == null) {
        break missingId;
      }

      id = R.id.not_found;
      TextView notFound = ViewBindings.findChildViewById(rootView, id);
      if (notFound == null) {
        break missingId;
      }

      return new HmFragmentHomeBinding((ConstraintLayout) rootView, back, application, applications, conversationRecyclerView, notFound);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
