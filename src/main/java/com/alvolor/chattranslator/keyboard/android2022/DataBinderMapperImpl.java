/*
 * Resolves the three layouts of this package to their binding classes and names six other mappers,
 * the com.alvolor one among them, as dependencies. getDataBinder turns a layout id into a local
 * constant through INTERNAL_LAYOUT_ID_LOOKUP, checks the root view's tag against "layout/<name>_0"
 * and builds the matching binding. getLayoutId and convertBrIdToString read the LayoutIdLookup and
 * BrIdLookup holder tables. Layouts of the dependencies are absent from these tables, so this
 * class's own lookups give null or 0 for them.
 */
package com.alvolor.chattranslator.keyboard.android2022;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.alvolor.chattranslator.keyboard.android2022.databinding.ItemMenuBindingImpl;
import databinding.ActivityFirstOnboardingBindingImpl;
import databinding.ActivityMainBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Values start at 1 so the 0 that SparseIntArray.get returns for an unknown id never matches a
   * case.
   */
  private static final int LAYOUT_ITEMMENU = 1;

  private static final int LAYOUT_ACTIVITYFIRSTONBOARDING = 2;

  /**
   * Paired with R.layout.activities_main and the tag "layout/activities_main_0"; that case builds
   * ActivityMainBindingImpl.
   */
  private static final int LAYOUT_ACTIVITIESMAIN = 3;

  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(3);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_menu, LAYOUT_ITEMMENU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_first_onboarding, LAYOUT_ACTIVITYFIRSTONBOARDING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activities_main, LAYOUT_ACTIVITIESMAIN);
  }

  /**
   * A new list is built on each call, with the base adapters mapper first and the com.alvolor
   * mapper last; capacity 6 equals the six adds.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(6);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.lantavel.DataBinderMapperImpl());
    result.add(new com.lanrerel.DataBinderMapperImpl());
    result.add(new com.cyrilix.DataBinderMapperImpl());
    result.add(new com.rallelix.DataBinderMapperImpl());
    // The com.alvolor mapper is included here, so its eight layouts resolve through this
    // mapper's dependency list.
    result.add(new com.alvolor.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // Any id this mapper does not list yields 0 and ends in return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only for ids found above, so views of other packages' layouts need no tag
      // here.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ITEMMENU: {
          // Any other tag, for example one from a different layout of this table, fails this
          // equals check and throws below.
          if ("layout/item_menu_0".equals(tag)) {
            return new ItemMenuBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_menu is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFIRSTONBOARDING: {
          if ("layout/activity_first_onboarding_0".equals(tag)) {
            return new ActivityFirstOnboardingBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_first_onboarding is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITIESMAIN: {
          if ("layout/activities_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activities_main is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  /**
   * Matches the exact string only: "layout/item_menu_0" gives R.layout.item_menu. Null,
   * com.alvolor tags such as "layout/tr_item_ls_0", or any other string give 0.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = LayoutIdLookup.layoutIds.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Null or empty arrays return null at once. For a known id the tag check on views[0] still runs,
   * and the switch with no cases then leaves null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  /**
   * Returns null for ids outside 0 to 14; for example, 3 gives "currentIndex" and 14 gives "vm".
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = BrIdLookup.brIdNames.get(localId);
    return tmpVal;
  }

  /**
   * As a nested holder, the map is built on the first getLayoutId call rather than when the outer
   * class loads.
   */
  private static class LayoutIdLookup {
    static final HashMap<String, Integer> layoutIds = new HashMap<String, Integer>(3);

    static {
      layoutIds.put("layout/item_menu_0", R.layout.item_menu);
      layoutIds.put("layout/activity_first_onboarding_0", R.layout.activity_first_onboarding);
      layoutIds.put("layout/activities_main_0", R.layout.activities_main);
    }
  }

  private static class BrIdLookup {
    /**
     * The 15 entries, 0 to 14, follow alphabetical name order. Adding a name therefore shifts the
     * ids of every later name.
     */
    static final SparseArray<String> brIdNames = new SparseArray<String>(15);

    static {
      brIdNames.put(0, "_all");
      brIdNames.put(1, "act");
      brIdNames.put(2, "activity");
      brIdNames.put(3, "currentIndex");
      brIdNames.put(4, "dialog");
      brIdNames.put(5, "frag");
      brIdNames.put(6, "isHome");
      brIdNames.put(7, "item");
      brIdNames.put(8, "language");
      brIdNames.put(9, "model");
      brIdNames.put(10, "selectLangViewModel");
      brIdNames.put(11, "speechActivity");
      brIdNames.put(12, "tagsEnabled");
      brIdNames.put(13, "translateViewModel");
      brIdNames.put(14, "vm");
    }
  }
}
