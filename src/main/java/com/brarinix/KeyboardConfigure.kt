package com.brarinix

import com.brarinix.model.KeyboardFeatures
import com.github.lanvotor.module.ConfigurationWithAds
import com.github.lanvotor.module.KeyConfigs
import com.github.lanvotor.module.KeyConfigsNative
import com.alvolor.chattranslator.keyboard.android2022.activities.MainActivity

class KeyboardConfigure(
    selfAppName: String?,
    activityForListener: MainActivity?,
    keyConfigs: KeyConfigs?,
    activityForAds: MainActivity?,
    keyConfigsNative: KeyConfigsNative?,
    callback: ConfigurationWithAds.CallbackForPopup?,
    tagLoader: Int
) : ConfigurationWithAds(
    selfAppName,
    activityForListener,
    keyConfigs,
    activityForAds,
    keyConfigsNative,
    callback,
    tagLoader
) {
    /**
     * Readable from outside but settable only inside this class. KeyboardActivity treats null or a
     * blank name as no home feature.
     */
    var homeMenuShow: KeyboardFeatures? = null
        private set
}
