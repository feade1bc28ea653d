package com.ixrimex;

import android.app.Activity;
import android.widget.LinearLayout;

import com.github.lanvotor.module.ConfigurationWithAds;
import com.github.lanvotor.module.KeyConfigs;
import com.github.lanvotor.module.KeyConfigsNative;

import java.io.Serializable;

/**
 * Passes the arguments to ConfigurationWithAds (the last number is unused); it adds being
 * Serializable and showNativeAd.
 */
public class HiddenMessengerConfigure extends ConfigurationWithAds implements Serializable {
    public HiddenMessengerConfigure( String moduleTag, Callback callback, KeyConfigs keyConfigs, CallbackForNative nativeCallback, KeyConfigsNative keyConfigsNative, CallbackForPopup callbackForPopup, int unused) {
        super(moduleTag, callback, keyConfigs, nativeCallback, keyConfigsNative, callbackForPopup, null, null, null);
    }

    /**
     * Shows the module's native ad in the given container (nothing when the remote switch is off).
     */
    public void showNativeAd(Activity activity, LinearLayout container) {
        loadNative(activity, container);
    }
}
