/*
 * Holds typed references to the chat screen's views: a camera preview, a header with back button,
 * icon and names, camera and dialog buttons, a progress bar, the message list, and the text field
 * with its send button. inflate builds the layout and passes its root to bind. bind finds all
 * twelve views by id in a fixed order and throws, naming the id, at the first one that is absent.
 * Only a successful bind creates an instance.
 */
package com.ixrimex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixrimex.R;

/**
 * Binds hm_fragment_chat, the chat screen.
 */
public final class HmFragmentChatBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final PreviewView camView;

  /**
   * Typed as a plain View, so any kind of view with this id is accepted.
   */
  @NonNull
  public final View bg;

  @NonNull
  public final Button back;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView nameShort;

  @NonNull
  public final TextView name;

  /**
   * Typed as an ImageView, unlike the other buttons, so a view of another class with this id fails
   * at the assignment in bind.
   */
  @NonNull
  public final ImageView btnCamera;

  @NonNull
  public final Button btnDialog;

  @NonNull
  public final ProgressBar progressTopBar;

  @NonNull
  public final RecyclerView chatRecyclerView;

  @NonNull
  public final EditText edittext;

  @NonNull
  public final Button send;

  /**
   * This constructor is private and only bind calls it, after every lookup has succeeded, which is
   * why all of its parameters can be non-null.
   */
  private HmFragmentChatBinding(@NonNull ConstraintLayout rootView, @NonNull PreviewView camView, @NonNull View bg, @NonNull Button back, @NonNull ImageView icon, @NonNull TextView nameShort, @NonNull TextView name, @NonNull ImageView btnCamera, @NonNull Button btnDialog, @NonNull ProgressBar progressTopBar, @NonNull RecyclerView chatRecyclerView, @NonNull EditText edittext, @NonNull Button send) {
    this.rootView = rootView;
    this.camView = camView;
    this.bg = bg;
    this.back = back;
    this.icon = icon;
    this.nameShort = nameShort;
    this.name = name;
    this.btnCamera = btnCamera;
    this.btnDialog = btnDialog;
    this.progressTopBar = progressTopBar;
    this.chatRecyclerView = chatRecyclerView;
    this.edittext = edittext;
    this.send = send;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HmFragmentChatBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form passes a null parent and does not attach, so the caller adds the root
    // to a hierarchy later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HmFragmentChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the value passed to bind is the layout root. Adding the view
    // to the parent happens separately below.
    View root = inflater.inflate(R.layout.hm_fragment_chat, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must not be null, or this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HmFragmentChatBinding bind(@NonNull View rootView) {
    int id;
    // Each of the twelve steps writes id before it searches, so breaking out at the first absent
    // view leaves that view's id for the error below. Views after it are never looked up.
    missingId: {
      id = R.id.cam_view;
      // The search covers rootView's descendants, so these views may be nested inside inner
      // layouts.
      PreviewView camView = ViewBindings.findChildViewById(rootView, id);
      if (camView == null) {
        break missingId;
      }

      id = R.id.bg;
      View bg = ViewBindings.findChildViewById(rootView, id);
      if (bg == null) {
        break missingId;
      }

      id = R.id.back;
      Button back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.name_short;
      TextView nameShort = ViewBindings.findChildViewById(rootView, id);
      if (nameShort == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.btn_camera;
      ImageView btnCamera = ViewBindings.findChildViewById(rootView, id);
      if (btnCamera == null) {
        break missingId;
      }

      id = R.id.btn_dialog;
      Button btnDialog = ViewBindings.findChildViewById(rootView, id);
      if (btnDialog == null) {
        break missingId;
      }

      id = R.id.progress_top_bar;
      ProgressBar progressTopBar = ViewBindings.findChildViewById(rootView, id);
      if (progressTopBar == null) {
        break missingId;
      }

      id = R.id.chat_recycler_view;
      RecyclerView chatRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (chatRecyclerView == null) {
        break missingId;
      }

      id = R.id.edittext;
      EditText edittext = ViewBindings.findChildViewById(rootView, id);
      if (edittext == null) {
        break missingId;
      }

      id = R.id.send;
      Button send = ViewBindings.findChildViewById(rootView, id);
      if (send == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root type throws
      // ClassCastException.
      return new HmFragmentChatBinding((ConstraintLayout) rootView, camView, bg, back, icon, nameShort, name, btnCamera, btnDialog, progressTopBar, chatRecyclerView, edittext, send);
    }
    // Turns the numeric id into its full resource name so the exception names the view that is
    // missing from the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
