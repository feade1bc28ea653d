/*
 * Maps this package's eight layout resource ids to their generated data binding classes and back.
 * getDataBinder first translates a layout id through INTERNAL_LAYOUT_ID_LOOKUP into a local
 * constant from 1 to 8. It then requires the root view's tag to equal that layout's
 * "layout/<name>_0" string before it constructs the binding. getLayoutId runs the reverse path,
 * from tag string to layout id, through LayoutIdLookup, and convertBrIdToString names binding
 * variable ids through BrIdLookup. All three tables are filled in static initializers, the two
 * nested ones on first use of their holder class.
 */
package com.alvolor;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.alvolor.databinding.TrActivityCopyBindingImpl;
import com.alvolor.databinding.TrActivityLsBindingImpl;
import com.alvolor.databinding.TrFragmentCameraBindingImpl;
import com.alvolor.databinding.TrFragmentCopyDialogBindingImpl;
import com.alvolor.databinding.TrFragmentTranslateBindingImpl;
import com.alvolor.databinding.TrItemLsBindingImpl;
import com.alvolor.databinding.TrLsDialogBindingImpl;
import com.alvolor.databinding.TrPickerSpinnerLayoutBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local constants start at 1 because SparseIntArray.get returns 0 for a key it does not hold, so
   * 0 has to stay free to mean "not a layout of this package". A new layout needs an unused
   * positive value, a put below, a LayoutIdLookup entry and a case in getDataBinder.
   */
  private static final int LAYOUT_TRACTIVITYCOPY = 1;

  private static final int LAYOUT_TRACTIVITYLS = 2;

  private static final int LAYOUT_TRFRAGMENTCAMERA = 3;

  private static final int LAYOUT_TRFRAGMENTCOPYDIALOG = 4;

  private static final int LAYOUT_TRFRAGMENTTRANSLATE = 5;

  private static final int LAYOUT_TRITEMLS = 6;

  private static final int LAYOUT_TRLSDIALOG = 7;

  private static final int LAYOUT_TRPICKERSPINNERLAYOUT = 8;

  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(8);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tr_activity_copy, LAYOUT_TRACTIVITYCOPY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tr_activity_ls, LAYOUT_TRACTIVITYLS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tr_fragment_camera, LAYOUT_TRFRAGMENTCAMERA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tr_fragment_copy_dialog, LAYOUT_TRFRAGMENTCOPYDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tr_fragment_translate, LAYOUT_TRFRAGMENTTRANSLATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tr_item_ls, LAYOUT_TRITEMLS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tr_ls_dialog, LAYOUT_TRLSDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tr_picker_spinner_layout, LAYOUT_TRPICKERSPINNERLAYOUT);
  }

  /**
   * Builds a new list on each call; its only entry is the data binding library's base adapters
   * mapper.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Returns null for a layout id not in the table and throws RuntimeException for a known id whose
   * view has no tag. It throws IllegalArgumentException naming the layout when the tag holds a
   * different value. Example: R.layout.tr_item_ls maps to 6, case LAYOUT_TRITEMLS matches, and a
   * view tagged "layout/tr_item_ls_0" yields a new TrItemLsBindingImpl.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only after the id is known, so views of layouts outside this table never
      // need one here.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_TRACTIVITYCOPY: {
          // This string must equal the key LayoutIdLookup holds for the same layout, or
          // getLayoutId and getDataBinder stop agreeing on which views belong to it.
          if ("layout/tr_activity_copy_0".equals(tag)) {
            return new TrActivityCopyBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for tr_activity_copy is invalid. Received: " + tag);
        }
        case  LAYOUT_TRACTIVITYLS: {
          if ("layout/tr_activity_ls_0".equals(tag)) {
            return new TrActivityLsBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for tr_activity_ls is invalid. Received: " + tag);
        }
        case  LAYOUT_TRFRAGMENTCAMERA: {
          if ("layout/tr_fragment_camera_0".equals(tag)) {
            return new TrFragmentCameraBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for tr_fragment_camera is invalid. Received: " + tag);
        }
        case  LAYOUT_TRFRAGMENTCOPYDIALOG: {
          if ("layout/tr_fragment_copy_dialog_0".equals(tag)) {
            return new TrFragmentCopyDialogBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for tr_fragment_copy_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_TRFRAGMENTTRANSLATE: {
          if ("layout/tr_fragment_translate_0".equals(tag)) {
            return new TrFragmentTranslateBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for tr_fragment_translate is invalid. Received: " + tag);
        }
        case  LAYOUT_TRITEMLS: {
          if ("layout/tr_item_ls_0".equals(tag)) {
            return new TrItemLsBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for tr_item_ls is invalid. Received: " + tag);
        }
        case  LAYOUT_TRLSDIALOG: {
          if ("layout/tr_ls_dialog_0".equals(tag)) {
            return new TrLsDialogBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for tr_ls_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_TRPICKERSPINNERLAYOUT: {
          if ("layout/tr_picker_spinner_layout_0".equals(tag)) {
            return new TrPickerSpinnerLayoutBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for tr_picker_spinner_layout is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for ids outside the table, since every one of the eight cases either returns or
    // throws.
    return null;
  }

  /**
   * Matches the exact string only: "layout/tr_ls_dialog_0" gives R.layout.tr_ls_dialog, while
   * null, "layout/tr_ls_dialog_1" or any other string gives 0.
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
   * Null or empty arrays return null before any lookup. A known id still requires views[0] to
   * carry a tag, and as the switch has no cases, every path that does not throw ends in null.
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
   * SparseArray.get returns null for an absent key, so with the table below, 5 gives "vm" and 6
   * gives null.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = BrIdLookup.brIdNames.get(localId);
    return tmpVal;
  }

  /**
   * Keys are the same tag strings getDataBinder compares against. As a nested holder, its map is
   * built on the first getLayoutId call rather than when the outer class loads.
   */
  private static class LayoutIdLookup {
    static final HashMap<String, Integer> layoutIds = new HashMap<String, Integer>(8);

    static {
      layoutIds.put("layout/tr_activity_copy_0", R.layout.tr_activity_copy);
      layoutIds.put("layout/tr_activity_ls_0", R.layout.tr_activity_ls);
      layoutIds.put("layout/tr_fragment_camera_0", R.layout.tr_fragment_camera);
      layoutIds.put("layout/tr_fragment_copy_dialog_0", R.layout.tr_fragment_copy_dialog);
      layoutIds.put("layout/tr_fragment_translate_0", R.layout.tr_fragment_translate);
      layoutIds.put("layout/tr_item_ls_0", R.layout.tr_item_ls);
      layoutIds.put("layout/tr_ls_dialog_0", R.layout.tr_ls_dialog);
      layoutIds.put("layout/tr_picker_spinner_layout_0", R.layout.tr_picker_spinner_layout);
    }
  }

  /**
   * Variable ids 0 to 5 are numbered only within this mapper: "vm" is 5 here but 14 in the
   * keyboard package's mapper.
   */
  private static class BrIdLookup {
    static final SparseArray<String> brIdNames = new SparseArray<String>(6);

    static {
      brIdNames.put(0, "_all");
      brIdNames.put(1, "activity");
      brIdNames.put(2, "dialog");
      brIdNames.put(3, "frag");
      brIdNames.put(4, "model");
      brIdNames.put(5, "vm");
    }
  }
}
