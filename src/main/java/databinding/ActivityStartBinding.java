/*
 * Finds the image, the animation and the custom progress bar of activity_start under its
 * LinearLayout root. inflate always ends in bind, which checks the views in a fixed order
 * (image_view, lottie_view, progress_bar) and stops at the first missing one. The labeled block
 * leaves id holding that view's id, so the error can name it.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.airbnb.lottie.LottieAnimationView;
import com.alvolor.chattranslator.keyboard.android2022.R;
import com.google.android.material.imageview.ShapeableImageView;
import com.intro.CustomProgressBar;

/**
 * Holds the views of activity_start.
 */
public final class ActivityStartBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ShapeableImageView imageView;

  @NonNull
  public final LottieAnimationView lottieView;

  @NonNull
  public final CustomProgressBar progressBar;

  private ActivityStartBinding(@NonNull LinearLayout rootView, @NonNull ShapeableImageView imageView, @NonNull LottieAnimationView lottieView, @NonNull CustomProgressBar progressBar) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.lottieView = lottieView;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed to inflate. The view is inflated detached, so parent only
    // supplies layout params, and it is then added by hand. With a null parent and attachToParent
    // true, addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_start, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStartBinding bind(@NonNull View rootView) {
    // On a missing view, breaks out with its id to report it.
    int id;
    missingId: {
      id = R.id.image_view;
      ShapeableImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.lottie_view;
      LottieAnimationView lottieView = ViewBindings.findChildViewById(rootView, id);
      if (lottieView == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      // If only the progress bar is missing, the image and animation found first are dropped and
      // id names progress_bar.
      CustomProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout.
      return new ActivityStartBinding((LinearLayout) rootView, imageView, lottieView, progressBar);
    }
    // Converts the id to its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
