package com.lanrerel;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;

import java.util.ArrayList;
import java.util.List;

import binder.BinderMapper;
import binder.BindingBase;

import databinding.DialogBeforeCloseBinding;
import databinding.DialogPaywallLoadingBinding;
import databinding.DialogRedirectBinding;
import databinding.ItemAppsBinding;

import layouts.LayoutIdLookup;

/**
 * Maps layout resource ids to keys 1 to 4 and builds the binding that matches a view's tag.
 */
public class DataBinderMapperImpl extends BinderMapper {
    /**
     * SparseIntArray.get returns 0 for absent keys, so any layout not put here maps to 0 and
     * yields a null binding.
     */
    public static final SparseIntArray layoutIds = new SparseIntArray(4);

    static {
        layoutIds.put(R.layout.dialog_before_close, 1);
        layoutIds.put(R.layout.z_dialog_paywall_loading, 2);
        layoutIds.put(R.layout.z_dialog_redirect, 3);
        layoutIds.put(R.layout.z_item_apps, 4);
    }

    @Override
    public final List createMappers() {
        // Capacity 3 matches the three library mappers added below.
        ArrayList arrayList = new ArrayList(3);
        arrayList.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        arrayList.add(new com.github.lanvotor.DataBinderMapperImpl());
        arrayList.add(new com.cyrilix.DataBinderMapperImpl());
        return arrayList;
    }

    @Override
    public final BindingBase getDataBinder(int layoutId, View view) {
        Object[] bindings;
        int localizedLayoutId = layoutIds.get(layoutId);
        if (localizedLayoutId > 0) {
            // Tags must read "layout/<name>_0". A null tag throws RuntimeException. Any other
            // mismatch throws IllegalArgumentException carrying the received tag.
            Object tag = view.getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            } else if (localizedLayoutId == 1) {
                if ("layout/dialog_before_close_0".equals(tag)) {
                    return new DialogBeforeCloseBinding(view);
                }
                throw new IllegalArgumentException("The tag for dialog_before_close is invalid. Received: " + tag);
            } else if (localizedLayoutId == 2) {
                if ("layout/z_dialog_paywall_loading_0".equals(tag)) {
                    // Collects 4 views into slots 0 to 3: root, image, animation, text. Only the
                    // root is passed to the constructor.
                    bindings = BindingBase.mapBindings(view, 4, null, DialogPaywallLoadingBinding.includes);
                    ConstraintLayout rootLayout = (ConstraintLayout) bindings[0];
                    ImageView imageView = (ImageView) bindings[1];
                    LottieAnimationView animationView = (LottieAnimationView) bindings[2];
                    TextView textView = (TextView) bindings[3];
                    DialogPaywallLoadingBinding paywallLoadingBinding = new DialogPaywallLoadingBinding(null, view, rootLayout);
                    // -1L sets every bit, so all fields count as dirty and the first
                    // executeBindings applies all of them. The root tag is cleared and the binding
                    // stored under R.id.dataBinding before that run.
                    paywallLoadingBinding.mDirtyFlags = -1L;
                    paywallLoadingBinding.rootLayout.setTag(null);
                    view.setTag(R.id.dataBinding, paywallLoadingBinding);
                    paywallLoadingBinding.executeBindings();
                    return paywallLoadingBinding;
                }
                throw new IllegalArgumentException("The tag for z_dialog_paywall_loading is invalid. Received: " + tag);
            } else if (localizedLayoutId == 3) {
                if ("layout/z_dialog_redirect_0".equals(tag)) {
                    return new DialogRedirectBinding(view);
                }
                throw new IllegalArgumentException("The tag for z_dialog_redirect is invalid. Received: " + tag);
            } else if (localizedLayoutId != 4) {
                return null;
            } else {
                if ("layout/z_item_apps_0".equals(tag)) {
                    return new ItemAppsBinding(view);
                }
                throw new IllegalArgumentException("The tag for z_item_apps is invalid. Received: " + tag);
            }
        } else {
            return null;
        }
    }

    @Override
    public final BindingBase getDataBinderForViews(View[] views, int layoutId) {
        // An empty array or an unmapped id gives null. A mapped id whose first view has no tag
        // throws. Otherwise the result is still null, since this mapper builds no multi-view
        // binding.
        if (views.length == 0 || layoutIds.get(layoutId) <= 0) {
            return null;
        }
        if (views[0].getTag() == null) {
            throw new RuntimeException("view must have a tag");
        }
        return null;
    }

    @Override
    public final int getLayoutId(String tag) {
        Integer num;
        // A null or unknown name gives 0, the same value that means "not mapped" everywhere else
        // in this class.
        if (tag == null || (num = LayoutIdLookup.keys.get(tag)) == null) {
            return 0;
        }
        return num;
    }
}
