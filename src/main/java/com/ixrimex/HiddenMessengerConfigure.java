package com.ixrimex;

import com.github.lanvotor.module.ConfigurationWithAds;
import com.github.lanvotor.module.KeyConfigs;
import com.github.lanvotor.module.KeyConfigsNative;
import com.alvolor.chattranslator.keyboard.android2022.activities.MainActivity;

import java.io.Serializable;

/**
 * Passes every argument unchanged to ConfigurationWithAds; its only addition is being
 * Serializable.
 */
public class HiddenMessengerConfigure extends ConfigurationWithAds implements Serializable {
    public HiddenMessengerConfigure( String str, MainActivity mainActivity, KeyConfigs keyConfigs, MainActivity mainActivity2, KeyConfigsNative keyConfigsNative, CallbackForPopup callbackForPopup, int i) {
        super(str, mainActivity, keyConfigs, mainActivity2, keyConfigsNative, callbackForPopup, i);
    }
}
