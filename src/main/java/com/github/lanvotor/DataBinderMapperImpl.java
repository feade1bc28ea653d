/*
 * Turns an inflated layout root into its generated binding object. getDataBinder translates the
 * layout resource id into a small code through layoutIds and requires the root view's tag to be
 * the exact marker string for that layout. It then gathers the layout's views with
 * BindingBase.mapBindings, builds the binding, marks every field dirty, clears the marker tag,
 * attaches the binding to the root and calls invalidateAll. getLayoutId goes the other way, from a
 * tag string to a layout id, through LayoutIdLookup.keys.
 */
package com.github.lanvotor;

import binding.DeferredLinkSampleLoginDialogBinding;
import binding.DeferredLinkSampleOtpDialogBinding;
import binding.PaywallLoadingDialogBinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import java.util.ArrayList;
import java.util.List;

import layouts.LayoutIdLookup;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import binder.BindingBase;

/**
 * Maps three layout ids to their binding classes. Any other layout yields null, and
 * collectDependencies() adds the base-adapters mapper as a dependency.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * SparseIntArray.get returns 0 for a missing key, so codes must stay positive for the
     * greater-than-zero test in getDataBinder to tell known layouts from unknown ones.
     */
    public static final SparseIntArray layoutIds = new SparseIntArray(3);

    static {
        // Codes 1 to 3 here must match the branch numbers tested in getDataBinder.
        layoutIds.put(R.layout.deferred_link_sample_login_dialog, 1);
        layoutIds.put(R.layout.deferred_link_sample_otp_dialog, 2);
        layoutIds.put(R.layout.paywall_loading_dialog, 3);
    }

    @Override
    public final List collectDependencies() {
        ArrayList arrayList = new ArrayList(1);
        arrayList.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return arrayList;
    }

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // An unregistered layout id gives 0, skips every branch and falls through to return null
        // without touching the view.
        int localizedLayoutId = layoutIds.get(layoutId);
        if (localizedLayoutId > 0) {
            Object tag = view.getTag();
            // The tag check comes first because the marker string is what shows the view was
            // inflated from the expected layout.
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            if (localizedLayoutId == 1) {
                // Equality is exact: any other tag, such as the otp dialog's marker handed in with
                // the login layout id, throws with the received tag in the message.
                if (!"layout/deferred_link_sample_login_dialog_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for deferred_link_sample_login_dialog is invalid. Received: " + tag);
                }
                // 13 is the size of the returned array; the casts below use indices 0 to 12, with
                // the ScrollView at index 0.
                Object[] views = BindingBase.mapBindings(view, 13, null, DeferredLinkSampleLoginDialogBinding.viewsWithIds);
                // casts check the types of the bound views
                ImageButton imageButton = (ImageButton) views[1];
                MaterialButton materialButton = (MaterialButton) views[7];
                LinearLayout linearLayout = (LinearLayout) views[5];
                TextInputEditText textInputEditText = (TextInputEditText) views[6];
                TextInputEditText textInputEditText2 = (TextInputEditText) views[11];
                ImageView imageView = (ImageView) views[2];
                LinearLayout linearLayout2 = (LinearLayout) views[9];
                ProgressBar progressBar = (ProgressBar) views[8];
                ProgressBar progressBar2 = (ProgressBar) views[12];
                TextView textView = (TextView) views[10];
                TextView textView2 = (TextView) views[4];
                TextView textView3 = (TextView) views[3];
                DeferredLinkSampleLoginDialogBinding loginBinding = new DeferredLinkSampleLoginDialogBinding(view, 0, null);
                // All 64 bits set, so every binding expression counts as changed and the first
                // rebind evaluates all of them.
                loginBinding.dirtyFlags = -1L;
                ((ScrollView) views[0]).setTag(null);
                // setRootTag stores the binding on the root view so later lookups on that view
                // return this binding instead of building another.
                loginBinding.setRootTag(view);
                // Requests the first evaluation of the bindings; with every dirty flag set, it
                // rebinds everything.
                loginBinding.invalidateAll();
                return loginBinding;
            }
            if (localizedLayoutId == 2) {
                if (!"layout/deferred_link_sample_otp_dialog_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for deferred_link_sample_otp_dialog is invalid. Received: " + tag);
                }
                // Here the array has 11 entries, indices 0 to 10, again with a ScrollView at index
                // 0.
                Object[] views = BindingBase.mapBindings(view, 11, null, DeferredLinkSampleOtpDialogBinding.viewsWithIds);
                // casts check the types of the bound views
                ImageButton imageButton = (ImageButton) views[1];
                MaterialButton materialButton = (MaterialButton) views[9];
                TextInputEditText textInputEditText = (TextInputEditText) views[8];
                TextInputEditText textInputEditText2 = (TextInputEditText) views[6];
                ImageView imageView = (ImageView) views[2];
                ProgressBar progressBar = (ProgressBar) views[10];
                TextInputLayout textInputLayout = (TextInputLayout) views[5];
                TextInputLayout textInputLayout2 = (TextInputLayout) views[7];
                TextView textView = (TextView) views[4];
                TextView textView2 = (TextView) views[3];
                DeferredLinkSampleOtpDialogBinding otpBinding = new DeferredLinkSampleOtpDialogBinding(view, 0, null);
                otpBinding.dirtyFlags = -1L;
                ((ScrollView) views[0]).setTag(null);
                otpBinding.setRootTag(view);
                otpBinding.invalidateAll();
                return otpBinding;
            }
            if (localizedLayoutId == 3) {
                if (!"layout/paywall_loading_dialog_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for paywall_loading_dialog is invalid. Received: " + tag);
                }
                // Four entries; the ConstraintLayout at index 0 is handed to the constructor and
                // becomes rootLayout.
                Object[] views = BindingBase.mapBindings(view, 4, null, PaywallLoadingDialogBinding.viewsWithIds);
                ConstraintLayout constraintLayout = (ConstraintLayout) views[0];
                // casts check the types of the bound views
                ImageView imageView = (ImageView) views[1];
                LottieAnimationView lottieAnimationView = (LottieAnimationView) views[2];
                TextView textView = (TextView) views[3];
                PaywallLoadingDialogBinding loadingBinding = new PaywallLoadingDialogBinding(null, view, constraintLayout);
                loadingBinding.dirtyFlags = -1L;
                // Clears the tag through rootLayout, which holds the same views[0] object.
                loadingBinding.rootLayout.setTag(null);
                // This layout stores the binding on the root view under a fixed key, where the
                // other two layouts pass the view to setRootTag(view).
                view.setTag(R.id.dataBinding, loadingBinding);
                loadingBinding.invalidateAll();
                return loadingBinding;
            }
        }
        return null;
    }

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // Only validates: it throws when the array is non-empty, the layout is registered and the
        // first view has no tag, and otherwise returns null, so no binding is ever built from a
        // view array and an empty array always yields null.
        if (views.length != 0 && layoutIds.get(layoutId) > 0 && views[0].getTag() == null) {
            throw new RuntimeException("view must have a tag");
        }
        return null;
    }

    @Override
    public final int getLayoutId(String tag) {
        Integer num;
        // A null tag, or one missing from LayoutIdLookup.keys, gives 0, the same not-found value
        // layoutIds uses.
        if (tag == null || (num = LayoutIdLookup.keys.get(tag)) == null) {
            return 0;
        }
        return num.intValue();
    }

    @Override
    public final String convertBrIdToString(int localId) {
        // Returns null for every id.
        return null;
    }
}
