/*
 * Maps layout resource ids to their data binding classes for three layouts, and maps binding tags
 * and variable ids back to names. A layout id is first turned into a local constant from 1 to 3,
 * and then the root view's tag is checked before the matching binding is built. The base adapters
 * mapper is returned as a dependency so its bindings are found too.
 */
package com.lantavel;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lantavel.databinding.ActivityKeyboardBindingImpl;
import com.lantavel.databinding.KbItemLngBindingImpl;
import com.lantavel.databinding.KbLngDialogBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
    private static final int LAYOUT_ACTIVITYKEYBOARD = 1;

    private static final int LAYOUT_KBITEMLNG = 2;

    private static final int LAYOUT_KBLNGDIALOG = 3;

    /**
     * Maps layout resource ids to the local constants above; SparseIntArray.get returns 0 for an
     * unknown id, which is why callers test for a value above 0.
     */
    private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(3);

    static {
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_keyboard, LAYOUT_ACTIVITYKEYBOARD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.kb_item_lng, LAYOUT_KBITEMLNG);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.kb_lng_dialog, LAYOUT_KBLNGDIALOG);
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
        // Adds the base adapters mapper so that lookups can also reach the bindings it knows.
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view,
                                         int layoutId) {
        // An unknown layout id gives 0 here and the method returns null.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if (localizedLayoutId > 0) {
            // The root view must carry a tag like "layout/kb_item_lng_0"; a missing tag throws a
            // RuntimeException, and any other tag throws IllegalArgumentException.
            final Object tag = view.getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            switch (localizedLayoutId) {
                case  LAYOUT_ACTIVITYKEYBOARD: {
                    if ("layout/activity_keyboard_0".equals(tag)) {
                        return new ActivityKeyboardBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_keyboard is invalid. Received: " + tag);
                }
                case  LAYOUT_KBITEMLNG: {
                    if ("layout/kb_item_lng_0".equals(tag)) {
                        return new KbItemLngBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for kb_item_lng is invalid. Received: " + tag);
                }
                case  LAYOUT_KBLNGDIALOG: {
                    if ("layout/kb_lng_dialog_0".equals(tag)) {
                        return new KbLngDialogBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for kb_lng_dialog is invalid. Received: " + tag);
                }
            }
        }
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // Reverse lookup from a binding tag to its layout resource id; null or unknown tags give
        // 0.
        if (tag == null) {
            return 0;
        }
        Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
                                         int layoutId) {
        // For several root views only the first view's tag is checked, and this method returns
        // null for every layout id.
        if (views == null || views.length == 0) {
            return null;
        }
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if (localizedLayoutId > 0) {
            final Object tag = views[0].getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // SparseArray.get returns null for an id with no entry.
        String tmpVal = InnerBrLookup.sKeys.get(localId);
        return tmpVal;
    }

    private static class InnerBrLookup {
        /**
         * Binding variable ids and their names; id 0, "_all", stands for every variable.
         */
        static final SparseArray<String> sKeys = new SparseArray<String>(3);

        static {
            sKeys.put(0, "_all");
            sKeys.put(1, "act");
            sKeys.put(2, "language");
        }
    }

    private static class InnerLayoutIdLookup {
        /**
         * Binding tags mapped to their layout resource ids; these are the same three tags that
         * getDataBinder checks.
         */
        static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(3);

        static {
            sKeys.put("layout/activity_keyboard_0", R.layout.activity_keyboard);
            sKeys.put("layout/kb_item_lng_0", R.layout.kb_item_lng);
            sKeys.put("layout/kb_lng_dialog_0", R.layout.kb_lng_dialog);
        }
    }
}
