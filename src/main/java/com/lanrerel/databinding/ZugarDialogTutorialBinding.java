/*
 * Binds the tutorial dialog layout, giving typed handles to a non-swipeable view pager, a next
 * button inside a frame, a progress bar, a Lottie loading animation, banner containers and nested
 * layouts. Either inflate overload inflates R.layout.zugar_dialog_tutorial and passes the result
 * to bind. bind resolves eleven required children by id in a fixed order and constructs the
 * binding only when all resolve, otherwise throwing with the resource name of the first absent id.
 */
package com.lanrerel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.github.lanvotor.view.NonSwipeAbleViewPager;
import com.lanrerel.R;

public final class ZugarDialogTutorialBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayoutCompat bannerContainer;

  @NonNull
  public final LinearLayout bottomBanner;

  @NonNull
  public final FrameLayout btnLay;

  @NonNull
  public final TextView btnNext;

  /**
   * Mapped from id inside_root; not the same view as rootInside, which comes from id rootInside.
   */
  @NonNull
  public final LinearLayout insideRoot;

  /**
   * From id loading_animation; snake_case ids in the layout appear as camelCase field names here.
   */
  @NonNull
  public final LottieAnimationView loadingAnimation;

  @NonNull
  public final LinearLayout nativeContainer;

  @NonNull
  public final LinearLayout nativeLarge;

  @NonNull
  public final NonSwipeAbleViewPager pager;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final LinearLayoutCompat rootInside;

  private ZugarDialogTutorialBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayoutCompat bannerContainer, @NonNull LinearLayout bottomBanner,
      @NonNull FrameLayout btnLay, @NonNull TextView btnNext, @NonNull LinearLayout insideRoot,
      @NonNull LottieAnimationView loadingAnimation, @NonNull LinearLayout nativeContainer,
      @NonNull LinearLayout nativeLarge, @NonNull NonSwipeAbleViewPager pager,
      @NonNull ProgressBar progress, @NonNull LinearLayoutCompat rootInside) {
    this.rootView = rootView;
    this.bannerContainer = bannerContainer;
    this.bottomBanner = bottomBanner;
    this.btnLay = btnLay;
    this.btnNext = btnNext;
    this.insideRoot = insideRoot;
    this.loadingAnimation = loadingAnimation;
    this.nativeContainer = nativeContainer;
    this.nativeLarge = nativeLarge;
    this.pager = pager;
    this.progress = progress;
    this.rootInside = rootInside;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZugarDialogTutorialBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating without a parent means the root's layout_ attributes are not turned into layout
    // params until the view is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZugarDialogTutorialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is kept out of the inflate call so that when attachToParent is true the view is
    // added to parent exactly once, by addView below.
    View root = inflater.inflate(R.layout.zugar_dialog_tutorial, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZugarDialogTutorialBinding bind(@NonNull View rootView) {
    // On a missing view, breaks out with its id to report it.
    int id;
    // Lookups run in field order and stop at the first absence: if bannerContainer and
    // bottomBanner resolve but btnLay does not, id holds R.id.btnLay and the remaining eight ids
    // are not searched.
    missingId: {
      id = R.id.bannerContainer;
      LinearLayoutCompat bannerContainer = ViewBindings.findChildViewById(rootView, id);
      if (bannerContainer == null) {
        break missingId;
      }

      id = R.id.bottomBanner;
      LinearLayout bottomBanner = ViewBindings.findChildViewById(rootView, id);
      if (bottomBanner == null) {
        break missingId;
      }

      id = R.id.btnLay;
      FrameLayout btnLay = ViewBindings.findChildViewById(rootView, id);
      if (btnLay == null) {
        break missingId;
      }

      id = R.id.btnNext;
      TextView btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.inside_root;
      LinearLayout insideRoot = ViewBindings.findChildViewById(rootView, id);
      if (insideRoot == null) {
        break missingId;
      }

      id = R.id.loading_animation;
      LottieAnimationView loadingAnimation = ViewBindings.findChildViewById(rootView, id);
      if (loadingAnimation == null) {
        break missingId;
      }

      id = R.id.nativeContainer;
      LinearLayout nativeContainer = ViewBindings.findChildViewById(rootView, id);
      if (nativeContainer == null) {
        break missingId;
      }

      id = R.id.nativeLarge;
      LinearLayout nativeLarge = ViewBindings.findChildViewById(rootView, id);
      if (nativeLarge == null) {
        break missingId;
      }

      id = R.id.pager;
      // The pager is assigned as NonSwipeAbleViewPager; if the layout declares a plain ViewPager
      // at this id, the assignment fails with ClassCastException rather than reporting a missing
      // view.
      NonSwipeAbleViewPager pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.rootInside;
      LinearLayoutCompat rootInside = ViewBindings.findChildViewById(rootView, id);
      if (rootInside == null) {
        break missingId;
      }

      // Casting the root assumes the layout's outer element is a LinearLayout.
      return new ZugarDialogTutorialBinding((LinearLayout) rootView, bannerContainer, bottomBanner,
          btnLay, btnNext, insideRoot, loadingAnimation, nativeContainer, nativeLarge, pager,
          progress, rootInside);
    }
    // getResourceName gives the package:type/entry form, so for the last check the message ends
    // with id/rootInside.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
