/*
 * Binds the ad loading layout, whose single required view is tvLogs, from the com.github.lanvotor
 * resources. inflate always ends in bind. bind throws NullPointerException naming tvLogs if the
 * view is absent, and otherwise casts the root to ConstraintLayout.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.lanvotor.R;

/**
 * Binds ad_loading_state: a ConstraintLayout root (id parentRL) holding the log text tvLogs.
 */
public final class AdLoadingStateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView tvLogs;

  /**
   * The constructor is public, so callers may also build the binding from views they already hold,
   * skipping the lookup in bind.
   */
  public AdLoadingStateBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView tvLogs) {
    this.rootView = rootView;
    this.tvLogs = tvLogs;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdLoadingStateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdLoadingStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and adds the view only on request. A null parent with attachToParent true
    // throws at addView.
    View root = inflater.inflate(R.layout.ad_loading_state, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdLoadingStateBinding bind(@NonNull View rootView) {
    int id = R.id.tvLogs;
    AppCompatTextView tvLogs = ViewBindings.findChildViewById(rootView, id);
    if (tvLogs == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The cast throws ClassCastException when the root is not a ConstraintLayout.
    return new AdLoadingStateBinding((ConstraintLayout) rootView, tvLogs);
  }
}
