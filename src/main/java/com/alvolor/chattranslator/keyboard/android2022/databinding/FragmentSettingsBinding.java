/*
 * Binds the settings layout, giving direct references to its three row containers and the
 * notification switch under a LinearLayout root. Inflating and wrapping both end in bind, which
 * searches the tree for each id in turn. It either builds the holder with all four views or
 * throws, naming the first id it could not find. The holder only stores the views and sets no
 * listeners or values on them.
 */
package com.alvolor.chattranslator.keyboard.android2022.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvolor.chattranslator.keyboard.android2022.R;

/**
 * Holds the views of fragment_settings.
 */
public final class FragmentSettingsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutAdSettings;

  @NonNull
  public final LinearLayout layoutLicences;

  @NonNull
  public final LinearLayout layoutSubsManagement;

  @NonNull
  public final SwitchCompat switchNotif;

  private FragmentSettingsBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout layoutAdSettings, @NonNull LinearLayout layoutLicences, @NonNull LinearLayout layoutSubsManagement, @NonNull SwitchCompat switchNotif) {
    this.rootView = rootView;
    this.layoutAdSettings = layoutAdSettings;
    this.layoutLicences = layoutLicences;
    this.layoutSubsManagement = layoutSubsManagement;
    this.switchNotif = switchNotif;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_settings, parent, false);
    // addView is used instead of letting the inflater attach, so the returned root is always the
    // inflated view itself and never the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingsBinding bind(@NonNull View rootView) {
    // On a missing view, breaks out with its id to report it.
    int id;
    missingId: {
      id = R.id.layout_ad_settings;
      LinearLayout layoutAdSettings = ViewBindings.findChildViewById(rootView, id);
      if (layoutAdSettings == null) {
        break missingId;
      }

      id = R.id.layout_licences;
      LinearLayout layoutLicences = ViewBindings.findChildViewById(rootView, id);
      if (layoutLicences == null) {
        break missingId;
      }

      id = R.id.layout_subs_management;
      LinearLayout layoutSubsManagement = ViewBindings.findChildViewById(rootView, id);
      if (layoutSubsManagement == null) {
        break missingId;
      }

      id = R.id.switch_notif;
      // The lookup result is assigned to a SwitchCompat; a different widget type under
      // switch_notif throws ClassCastException at this assignment.
      SwitchCompat switchNotif = ViewBindings.findChildViewById(rootView, id);
      if (switchNotif == null) {
        break missingId;
      }

      return new FragmentSettingsBinding((LinearLayout) rootView, layoutAdSettings, layoutLicences, layoutSubsManagement, switchNotif);
    }
    // getResourceName turns the numeric id into a readable package:type/name string for the
    // message; it throws Resources.NotFoundException if the resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
