/*
 * Turns an inflated root view plus a layout resource id into the matching binding object for the
 * twenty layouts listed here, and maps a root tag string back to a layout resource id.
 * getDataBinder first converts the resource id to a local index through INTERNAL_LAYOUT_ID_LOOKUP
 * and requires the root tag to equal that layout's expected string. It then either passes the view
 * to a one-argument binding constructor, or collects child views with BindingBase.mapBindings,
 * builds the binding, clears tags, records the binding on the root and calls invalidateAll.
 * getLayoutId reads the separate string table in InnerLayoutIdLookup, so both tables must list the
 * same layouts for a tag to round-trip.
 */
package com.brarinix;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.VideoView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import d4.EmojiSoundItemBinding;
import d4.EmojiSoundsCategoryItemBinding;
import d4.BtnCtaBinding;
import d4.KeyboardEnableDialogBinding;
import d4.EmojiSoundsBinding;
import d4.KeyboardFeaturesFragmentBinding;
import d4.KeyboardTrialFragmentBinding;
import d4.TutorialFragmentBinding;
import d4.FeaturesItemBinding;
import d4.ItemHeaderBinding;
import d4.ItemMenuBinding;
import d4.PremiumLayoutBinding;
import d4.ResultLayoutBinding;
import d4.PopupItemBinding;
import d4.PopupWindowBinding;
import d4.ProgressLayoutBinding;
import d4.SubmenuItemBinding;
import d4.SubmenuLanguageItemBinding;
import d4.TopbarBinding;
import d4.TutorialStepBinding;
import d4.TutorialSettingsBinding;

import java.util.ArrayList;
import java.util.List;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import binder.BindingBase;

/**
 * Maps layout resource ids to their binding classes. Each known layout gets a local index from 1
 * to 20. getDataBinder checks the root view's tag before building a binding (or takes an array of
 * root views), and getLayoutId looks a tag up.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local indices must stay above zero and distinct. SparseIntArray.get returns 0 for an absent
   * key, and both getDataBinder methods treat 0 as a layout this mapper does not handle. Each
   * index selects one switch case in getDataBinder.
   */
  private static final int LAYOUT_ITEMEMOJISOUND = 1;

  private static final int LAYOUT_ITEMEMOJISOUNDSCATEGORY = 2;

  private static final int LAYOUT_KBBTNCTA = 3;

  private static final int LAYOUT_KBDIALOGKEYBOARDENABLE = 4;

  private static final int LAYOUT_KBEMOJISOUNDS = 5;

  private static final int LAYOUT_KBFRAGMENTKEYBOARDFEATURES = 6;

  private static final int LAYOUT_KBFRAGMENTKEYBOARDTRIAL = 7;

  private static final int LAYOUT_KBFRAGMENTTUTORIAL = 8;

  private static final int LAYOUT_KBITEMFEATURES = 9;

  private static final int LAYOUT_KBITEMHEADER = 10;

  private static final int LAYOUT_KBITEMMENU = 11;

  private static final int LAYOUT_KBLAYOUTPREMIUM = 12;

  private static final int LAYOUT_KBLAYOUTRESULT = 13;

  private static final int LAYOUT_KBPOPUPITEM = 14;

  private static final int LAYOUT_KBPOPUPWINDOW = 15;

  private static final int LAYOUT_KBPROGRESSLAYOUT = 16;

  private static final int LAYOUT_KBSUBMENUITEM = 17;

  private static final int LAYOUT_KBSUBMENULANGUAGEITEM = 18;

  private static final int LAYOUT_KBTOPBAR = 19;

  /**
   * Highest local index; it equals the number of layouts and the initial capacity given to both
   * lookup tables.
   */
  private static final int LAYOUT_KBTUTORIALSETTINGS = 20;

  // key under which the binding is stored on its root view
  private static final int TAG_DATA_BINDING = 2131362216;

  /**
   * Keyed by R.layout resource id and valued by the local index above; the capacity 20 matches the
   * twenty puts, and the table is filled once when the class is initialised.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(20);

  static {
    // A new layout needs a constant, a put here and a case in getDataBinder. Without the put,
    // getDataBinder returns null for that layout.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.brarinix.R.layout.item_emoji_sound, LAYOUT_ITEMEMOJISOUND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.brarinix.R.layout.item_emoji_sounds_category, LAYOUT_ITEMEMOJISOUNDSCATEGORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.brarinix.R.layout.kb_btn_cta, LAYOUT_KBBTNCTA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.brarinix.R.layout.kb_dialog_keyboard_enable, LAYOUT_KBDIALOGKEYBOARDENABLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.brarinix.R.layout.kb_emoji_sounds, LAYOUT_KBEMOJISOUNDS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.brarinix.R.layout.kb_fragment_keyboard_features, LAYOUT_KBFRAGMENTKEYBOARDFEATURES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.brarinix.R.layout.kb_fragment_keyboard_trial, LAYOUT_KBFRAGMENTKEYBOARDTRIAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.brarinix.R.layout.kb_fragment_tutorial, LAYOUT_KBFRAGMENTTUTORIAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.brarinix.R.layout.kb_item_features, LAYOUT_KBITEMFEATURES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.brarinix.R.layout.kb_item_header, LAYOUT_KBITEMHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.brarinix.R.layout.kb_item_menu, LAYOUT_KBITEMMENU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.brarinix.R.layout.kb_layout_premium, LAYOUT_KBLAYOUTPREMIUM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.brarinix.R.layout.kb_layout_result, LAYOUT_KBLAYOUTRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.brarinix.R.layout.kb_popup_item, LAYOUT_KBPOPUPITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.brarinix.R.layout.kb_popup_window, LAYOUT_KBPOPUPWINDOW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.brarinix.R.layout.kb_progress_layout, LAYOUT_KBPROGRESSLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.brarinix.R.layout.kb_submenu_item, LAYOUT_KBSUBMENUITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.brarinix.R.layout.kb_submenu_language_item, LAYOUT_KBSUBMENULANGUAGEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.brarinix.R.layout.kb_topbar, LAYOUT_KBTOPBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.brarinix.R.layout.kb_tutorial_settings, LAYOUT_KBTUTORIALSETTINGS);
  }

  @Override
  public final List collectDependencies() {
    // A new list of three mappers is built on every call, one from the base adapters library and
    // one from each of two other packages; nothing is cached between calls.
    ArrayList result = new ArrayList<>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.github.lanvotor.DataBinderMapperImpl());
    result.add(new com.cyrilix.DataBinderMapperImpl());
    return result;
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An unlisted layoutId gives 0 from SparseIntArray.get, which skips the tag check and reaches
    // return null without reading the view. For example, R.layout.kb_topbar gives 19 and selects
    // the LAYOUT_KBTOPBAR case.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // Only listed layouts demand a tag, and the check runs before the switch, so every case
      // below can assume the tag is non-null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ITEMEMOJISOUND: {
          // equals is called on the literal, so a tag of any other type, such as an Integer, fails
          // the match and reaches the throw with its value in the message.
          if ("layout/item_emoji_sound_0".equals(tag)) {
            // Layouts handled this way pass only the root view to the binding constructor; this
            // method does not clear tags or call invalidateAll for them.
            return new EmojiSoundItemBinding(view);
          }
          throw new IllegalArgumentException("The tag for item_emoji_sound is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMEMOJISOUNDSCATEGORY: {
          if ("layout/item_emoji_sounds_category_0".equals(tag)) {
            // The count 2 bounds the slots read here: slot 0 is cast to CardView and slot 1 to
            // AppCompatTextView, with no includes and no id table passed.
            Object[] bindings = BindingBase.mapBindings(view, 2, null, null);
            AppCompatTextView title = (AppCompatTextView) bindings[1];
            // The first constructor argument is null in every mapped case, and each cast must
            // match the view type in the layout, or a ClassCastException is thrown.
            EmojiSoundsCategoryItemBinding binding = new EmojiSoundsCategoryItemBinding(null, view, title);
            // -1L has all 64 bits set, so every flag bit is marked; each mapped case does this
            // before it clears tags and calls invalidateAll.
            binding.dirtyFlags = -1L;
            ((CardView) bindings[0]).setTag(null);
            binding.title.setTag(null);
            // setRootTag receives the original view argument rather than the cast slot 0, and it
            // is called only after all tags for this layout are cleared.
            binding.setRootTag(view);
            // invalidateAll runs last, once the binding is fully wired, and the case returns the
            // binding right after it.
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for item_emoji_sounds_category is invalid. Received: " + tag);
        }
        case  LAYOUT_KBBTNCTA: {
          if ("layout/kb_btn_cta_0".equals(tag)) {
            Object[] bindings = BindingBase.mapBindings(view, 2, null, null);
            AppCompatTextView ctaText = (AppCompatTextView) bindings[1];
            BtnCtaBinding binding = new BtnCtaBinding(null, view, ctaText);
            binding.dirtyFlags = -1L;
            binding.ctaText.setTag(null);
            ((ConstraintLayout) bindings[0]).setTag(null);
            binding.setRootTag(view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for kb_btn_cta is invalid. Received: " + tag);
        }
        case  LAYOUT_KBDIALOGKEYBOARDENABLE: {
          if ("layout/kb_dialog_keyboard_enable_0".equals(tag)) {
            return new KeyboardEnableDialogBinding(view);
          }
          throw new IllegalArgumentException("The tag for kb_dialog_keyboard_enable is invalid. Received: " + tag);
        }
        case  LAYOUT_KBEMOJISOUNDS: {
          if ("layout/kb_emoji_sounds_0".equals(tag)) {
            // Eleven slots are mapped with the binding's sViewsWithIds table; slots 6 and 9 are
            // not read, and only the root in slot 0 has its tag cleared.
            Object[] bindings = BindingBase.mapBindings(view, 11, null, EmojiSoundsBinding.sViewsWithIds);
            ImageView imageView = (ImageView) bindings[10];
            CardView firstCard = (CardView) bindings[8];
            CardView secondCard = (CardView) bindings[7];
            ConstraintLayout constraintLayout = (ConstraintLayout) bindings[3];
            RecyclerView firstList = (RecyclerView) bindings[1];
            RecyclerView secondList = (RecyclerView) bindings[2];
            AppCompatTextView textView = (AppCompatTextView) bindings[5];
            VideoView videoView = (VideoView) bindings[4];
            EmojiSoundsBinding binding = new EmojiSoundsBinding(null, view, imageView, firstCard, secondCard, constraintLayout, firstList, secondList, textView, videoView);
            binding.dirtyFlags = -1L;
            ((ConstraintLayout) bindings[0]).setTag(null);
            binding.setRootTag(view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for kb_emoji_sounds is invalid. Received: " + tag);
        }
        case  LAYOUT_KBFRAGMENTKEYBOARDFEATURES: {
          if ("layout/kb_fragment_keyboard_features_0".equals(tag)) {
            // Because sIncludes is passed, some slots hold included bindings rather than views:
            // slot 3 is a TopbarBinding and slot 4 a BtnCtaBinding, both of them layouts this
            // mapper also builds.
            Object[] bindings = BindingBase.mapBindings(view, 6, KeyboardFeaturesFragmentBinding.sIncludes, KeyboardFeaturesFragmentBinding.sViewsWithIds);
            BtnCtaBinding cta = (BtnCtaBinding) bindings[4];
            FrameLayout frameLayout = (FrameLayout) bindings[2];
            LinearLayout linearLayout = (LinearLayout) bindings[1];
            RecyclerView recyclerView = (RecyclerView) bindings[5];
            TopbarBinding topbar = (TopbarBinding) bindings[3];
            KeyboardFeaturesFragmentBinding binding = new KeyboardFeaturesFragmentBinding(null, view, cta, frameLayout, linearLayout, recyclerView, topbar);
            binding.dirtyFlags = -1L;
            // The cta and topbar constructor arguments are read back through ctaBinding and
            // topbarBinding, and each is registered with setContainedBinding only when non-null,
            // so a missing include is skipped instead of passed on.
            ViewDataBinding ctaBinding = binding.ctaBinding;
            if (ctaBinding != null) {
              binding.setContainedBinding(ctaBinding);
            }
            binding.frameLayout.setTag(null);
            binding.linearLayout.setTag(null);
            ((ConstraintLayout) bindings[0]).setTag(null);
            ViewDataBinding topbarBinding = binding.topbarBinding;
            if (topbarBinding != null) {
              binding.setContainedBinding(topbarBinding);
            }
            binding.setRootTag(view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for kb_fragment_keyboard_features is invalid. Received: " + tag);
        }
        case  LAYOUT_KBFRAGMENTKEYBOARDTRIAL: {
          if ("layout/kb_fragment_keyboard_trial_0".equals(tag)) {
            return new KeyboardTrialFragmentBinding(view);
          }
          throw new IllegalArgumentException("The tag for kb_fragment_keyboard_trial is invalid. Received: " + tag);
        }
        case  LAYOUT_KBFRAGMENTTUTORIAL: {
          if ("layout/kb_fragment_tutorial_0".equals(tag)) {
            // Fifteen slots with includes: slots 5 and 7 hold TutorialStepBinding, slots 6 and 8
            // hold BtnCtaBinding, and the rest are views; slots 9, 10, 12 and 14 are not read.
            Object[] bindings = BindingBase.mapBindings(view, 15, TutorialFragmentBinding.sIncludes, TutorialFragmentBinding.sViewsWithIds);
            FrameLayout firstFrame = (FrameLayout) bindings[2];
            FrameLayout secondFrame = (FrameLayout) bindings[4];
            BtnCtaBinding firstCta = (BtnCtaBinding) bindings[6];
            LinearLayout firstLayout = (LinearLayout) bindings[11];
            LinearLayout secondLayout = (LinearLayout) bindings[13];
            BtnCtaBinding secondCta = (BtnCtaBinding) bindings[8];
            FrameLayout firstContainer = (FrameLayout) bindings[1];
            FrameLayout secondContainer = (FrameLayout) bindings[3];
            TutorialStepBinding firstStep = (TutorialStepBinding) bindings[5];
            TutorialStepBinding secondStep = (TutorialStepBinding) bindings[7];
            // Constructor arguments follow the binding's own field order rather than slot order,
            // so slot 11 comes right after slot 6; swapping two views of the same type here would
            // still compile but bind the wrong widgets.
            TutorialFragmentBinding binding = new TutorialFragmentBinding(null, view, firstFrame, secondFrame, firstCta, firstLayout, secondLayout, secondCta, firstContainer, secondContainer, firstStep, secondStep);
            binding.dirtyFlags = -1L;
            binding.firstFrame.setTag(null);
            binding.secondFrame.setTag(null);
            // Each of the four included bindings gets its own null check, in the order first CTA,
            // second CTA, first step, second step, interleaved with clearing the container tags.
            ViewDataBinding firstCtaBinding = binding.firstCta;
            if (firstCtaBinding != null) {
              binding.setContainedBinding(firstCtaBinding);
            }
            ViewDataBinding secondCtaBinding = binding.secondCta;
            if (secondCtaBinding != null) {
              binding.setContainedBinding(secondCtaBinding);
            }
            binding.firstContainer.setTag(null);
            binding.secondContainer.setTag(null);
            ((ConstraintLayout) bindings[0]).setTag(null);
            ViewDataBinding firstStepBinding = binding.firstStep;
            if (firstStepBinding != null) {
              binding.setContainedBinding(firstStepBinding);
            }
            ViewDataBinding secondStepBinding = binding.secondStep;
            if (secondStepBinding != null) {
              binding.setContainedBinding(secondStepBinding);
            }
            binding.setRootTag(view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for kb_fragment_tutorial is invalid. Received: " + tag);
        }
        case  LAYOUT_KBITEMFEATURES: {
          if ("layout/kb_item_features_0".equals(tag)) {
            // Slot 0 is the CardView root and slots 1 to 4 hold the icon and three texts; all five
            // mapped views have their tags cleared in this case.
            Object[] bindings = BindingBase.mapBindings(view, 6, null, FeaturesItemBinding.sViewsWithIds);
            AppCompatTextView labelText = (AppCompatTextView) bindings[4];
            ImageView iconImage = (ImageView) bindings[1];
            AppCompatTextView descriptionText = (AppCompatTextView) bindings[3];
            AppCompatTextView titleText = (AppCompatTextView) bindings[2];
            FeaturesItemBinding binding = new FeaturesItemBinding(null, view, labelText, iconImage, descriptionText, titleText);
            binding.dirtyFlags = -1L;
            binding.labelText.setTag(null);
            binding.iconImage.setTag(null);
            ((CardView) bindings[0]).setTag(null);
            binding.descriptionText.setTag(null);
            binding.titleText.setTag(null);
            binding.setRootTag(view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for kb_item_features is invalid. Received: " + tag);
        }
        case  LAYOUT_KBITEMHEADER: {
          if ("layout/kb_item_header_0".equals(tag)) {
            return new ItemHeaderBinding(view);
          }
          throw new IllegalArgumentException("The tag for kb_item_header is invalid. Received: " + tag);
        }
        case  LAYOUT_KBITEMMENU: {
          if ("layout/kb_item_menu_0".equals(tag)) {
            return new ItemMenuBinding(view);
          }
          throw new IllegalArgumentException("The tag for kb_item_menu is invalid. Received: " + tag);
        }
        case  LAYOUT_KBLAYOUTPREMIUM: {
          if ("layout/kb_layout_premium_0".equals(tag)) {
            // Slot 0 is passed to the constructor as rootLayout, so its tag is cleared through the
            // binding field rather than through a separate cast.
            Object[] bindings = BindingBase.mapBindings(view, 4, null, PremiumLayoutBinding.sViewsWithIds);
            AppCompatButton button = (AppCompatButton) bindings[3];
            LinearLayout rootLayout = (LinearLayout) bindings[0];
            AppCompatTextView textView = (AppCompatTextView) bindings[2];
            AppCompatTextView secondTextView = (AppCompatTextView) bindings[1];
            PremiumLayoutBinding binding = new PremiumLayoutBinding(null, view, button, rootLayout, textView, secondTextView);
            binding.dirtyFlags = -1L;
            binding.rootLayout.setTag(null);
            // These layouts store the binding on the root with setTag(TAG_DATA_BINDING, ...)
            // instead of calling setRootTag(view). Both paths end with invalidateAll().
            view.setTag(TAG_DATA_BINDING, binding);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for kb_layout_premium is invalid. Received: " + tag);
        }
        case  LAYOUT_KBLAYOUTRESULT: {
          if ("layout/kb_layout_result_0".equals(tag)) {
            // Nine slots are mapped; slot 1 is not read, and only the ConstraintLayout root in
            // slot 0 has its tag cleared, while the other seven views keep theirs.
            Object[] bindings = BindingBase.mapBindings(view, 9, null, ResultLayoutBinding.sViewsWithIds);
            AppCompatTextView textView = (AppCompatTextView) bindings[5];
            AppCompatButton button = (AppCompatButton) bindings[7];
            ImageView imageView = (ImageView) bindings[4];
            AppCompatTextView secondTextView = (AppCompatTextView) bindings[6];
            Group group = (Group) bindings[8];
            AppCompatTextView thirdTextView = (AppCompatTextView) bindings[3];
            NestedScrollView scrollView = (NestedScrollView) bindings[2];
            ResultLayoutBinding binding = new ResultLayoutBinding(null, view, textView, button, imageView, secondTextView, group, thirdTextView, scrollView);
            binding.dirtyFlags = -1L;
            ((ConstraintLayout) bindings[0]).setTag(null);
            binding.setRootTag(view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for kb_layout_result is invalid. Received: " + tag);
        }
        case  LAYOUT_KBPOPUPITEM: {
          if ("layout/kb_popup_item_0".equals(tag)) {
            // With a single slot, slot 0 is the button itself, and the binding is stored on the
            // passed view under TAG_DATA_BINDING rather than through setRootTag.
            AppCompatButton button = (AppCompatButton) BindingBase.mapBindings(view, 1, null, null)[0];
            PopupItemBinding binding = new PopupItemBinding(null, view, button);
            binding.dirtyFlags = -1L;
            binding.button.setTag(null);
            view.setTag(TAG_DATA_BINDING, binding);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for kb_popup_item is invalid. Received: " + tag);
        }
        case  LAYOUT_KBPOPUPWINDOW: {
          if ("layout/kb_popup_window_0".equals(tag)) {
            // Slot 1 is the LinearLayout given to the constructor; slot 0 is the CardView root,
            // cast only so that its tag can be cleared.
            Object[] bindings = BindingBase.mapBindings(view, 2, null, PopupWindowBinding.sViewsWithIds);
            LinearLayout linearLayout = (LinearLayout) bindings[1];
            PopupWindowBinding binding = new PopupWindowBinding(null, view, linearLayout);
            binding.dirtyFlags = -1L;
            ((CardView) bindings[0]).setTag(null);
            binding.setRootTag(view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for kb_popup_window is invalid. Received: " + tag);
        }
        case  LAYOUT_KBPROGRESSLAYOUT: {
          if ("layout/kb_progress_layout_0".equals(tag)) {
            // Slot 1 is not read; slot 0 is the LinearLayout root, which also goes to the
            // constructor and is cleared through its field.
            Object[] bindings = BindingBase.mapBindings(view, 4, null, ProgressLayoutBinding.sViewsWithIds);
            LinearLayout rootLayout = (LinearLayout) bindings[0];
            AppCompatTextView textView = (AppCompatTextView) bindings[3];
            AppCompatTextView secondTextView = (AppCompatTextView) bindings[2];
            ProgressLayoutBinding binding = new ProgressLayoutBinding(null, view, rootLayout, textView, secondTextView);
            binding.dirtyFlags = -1L;
            binding.rootLayout.setTag(null);
            view.setTag(TAG_DATA_BINDING, binding);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for kb_progress_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_KBSUBMENUITEM: {
          if ("layout/kb_submenu_item_0".equals(tag)) {
            // Slot 2 is passed to the constructor before slot 1; the LinearLayout root in slot 0
            // is used only to clear its tag.
            Object[] bindings = BindingBase.mapBindings(view, 3, null, SubmenuItemBinding.sViewsWithIds);
            AppCompatTextView textView = (AppCompatTextView) bindings[2];
            AppCompatTextView secondTextView = (AppCompatTextView) bindings[1];
            SubmenuItemBinding binding = new SubmenuItemBinding(null, view, textView, secondTextView);
            binding.dirtyFlags = -1L;
            ((LinearLayout) bindings[0]).setTag(null);
            binding.setRootTag(view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for kb_submenu_item is invalid. Received: " + tag);
        }
        case  LAYOUT_KBSUBMENULANGUAGEITEM: {
          if ("layout/kb_submenu_language_item_0".equals(tag)) {
            return new SubmenuLanguageItemBinding(view);
          }
          throw new IllegalArgumentException("The tag for kb_submenu_language_item is invalid. Received: " + tag);
        }
        case  LAYOUT_KBTOPBAR: {
          if ("layout/kb_topbar_0".equals(tag)) {
            // This is the same binding class that slot 3 of kb_fragment_keyboard_features holds as
            // an include; here it is mapped with no id table.
            Object[] bindings = BindingBase.mapBindings(view, 2, null, null);
            AppCompatTextView titleText = (AppCompatTextView) bindings[1];
            LinearLayout rootLayout = (LinearLayout) bindings[0];
            TopbarBinding binding = new TopbarBinding(null, view, titleText, rootLayout);
            binding.dirtyFlags = -1L;
            binding.titleText.setTag(null);
            binding.rootLayout.setTag(null);
            view.setTag(TAG_DATA_BINDING, binding);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for kb_topbar is invalid. Received: " + tag);
        }
        case  LAYOUT_KBTUTORIALSETTINGS: {
          if ("layout/kb_tutorial_settings_0".equals(tag)) {
            return new TutorialSettingsBinding(view);
          }
          throw new IllegalArgumentException("The tag for kb_tutorial_settings is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for a layoutId absent from INTERNAL_LAYOUT_ID_LOOKUP, because every listed case
    // either returns or throws.
    return null;
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // This form never builds a binding: it throws when a listed layout's first view has no tag,
    // and otherwise returns null, including for an empty array.
    if(views.length != 0 && INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId) > 0 && views[0].getTag() == null) {
      throw new RuntimeException("view must have a tag");
    }
    return null;
  }

  @Override
  public final int getLayoutId(String tag) {
    // A null tag returns 0 without touching the table, the same result as an unknown tag.
    if (tag == null) {
      return 0;
    }
    // The result is the R.layout resource id, not the local index; for example,
    // "layout/kb_popup_item_0" gives R.layout.kb_popup_item. The null check comes before unboxing,
    // so a missing key returns 0 instead of throwing.
    Integer tmpVal = (Integer) InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public final String convertBrIdToString(int localId) {
    // This mapper knows no BR id names, so every id maps to null.
    return null;
  }

  /**
   * The root tag of each layout above and its layout id.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Filled when this nested class is first initialised, which the first getLayoutId call with a
     * non-null tag triggers; its keys are the same strings getDataBinder compares against.
     */
    static final java.util.HashMap<String, Integer> sKeys = new java.util.HashMap<String, Integer>(20);

    static {
      sKeys.put("layout/item_emoji_sound_0", com.brarinix.R.layout.item_emoji_sound);
      sKeys.put("layout/item_emoji_sounds_category_0", com.brarinix.R.layout.item_emoji_sounds_category);
      sKeys.put("layout/kb_btn_cta_0", com.brarinix.R.layout.kb_btn_cta);
      sKeys.put("layout/kb_dialog_keyboard_enable_0", com.brarinix.R.layout.kb_dialog_keyboard_enable);
      sKeys.put("layout/kb_emoji_sounds_0", com.brarinix.R.layout.kb_emoji_sounds);
      sKeys.put("layout/kb_fragment_keyboard_features_0", com.brarinix.R.layout.kb_fragment_keyboard_features);
      sKeys.put("layout/kb_fragment_keyboard_trial_0", com.brarinix.R.layout.kb_fragment_keyboard_trial);
      sKeys.put("layout/kb_fragment_tutorial_0", com.brarinix.R.layout.kb_fragment_tutorial);
      sKeys.put("layout/kb_item_features_0", com.brarinix.R.layout.kb_item_features);
      sKeys.put("layout/kb_item_header_0", com.brarinix.R.layout.kb_item_header);
      sKeys.put("layout/kb_item_menu_0", com.brarinix.R.layout.kb_item_menu);
      sKeys.put("layout/kb_layout_premium_0", com.brarinix.R.layout.kb_layout_premium);
      sKeys.put("layout/kb_layout_result_0", com.brarinix.R.layout.kb_layout_result);
      sKeys.put("layout/kb_popup_item_0", com.brarinix.R.layout.kb_popup_item);
      sKeys.put("layout/kb_popup_window_0", com.brarinix.R.layout.kb_popup_window);
      sKeys.put("layout/kb_progress_layout_0", com.brarinix.R.layout.kb_progress_layout);
      sKeys.put("layout/kb_submenu_item_0", com.brarinix.R.layout.kb_submenu_item);
      sKeys.put("layout/kb_submenu_language_item_0", com.brarinix.R.layout.kb_submenu_language_item);
      sKeys.put("layout/kb_topbar_0", com.brarinix.R.layout.kb_topbar);
      sKeys.put("layout/kb_tutorial_settings_0", com.brarinix.R.layout.kb_tutorial_settings);
    }
  }
}
