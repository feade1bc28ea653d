/*
 * Carries ad-aware ConfigurationWithAds settings into KeyboardActivity through an intent extra,
 * passing all seven constructor arguments straight to the superclass.
 */
package com.brarinix

import com.brarinix.model.KeyboardFeatures
import com.github.lanvotor.module.ConfigurationWithAds
import com.github.lanvotor.module.KeyConfigs
import com.github.lanvotor.module.KeyConfigsNative

class KeyboardConfigure(
    selfAppName: String,
    activityForListener: ConfigurationWithAds.Callback?,
    keyConfigs: KeyConfigs?,
    activityForAds: ConfigurationWithAds.CallbackForNative?,
    keyConfigsNative: KeyConfigsNative?,
    callback: ConfigurationWithAds.CallbackForPopup?,
    tagLoader: ConfigurationWithAds.CallbackForListNative?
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
     * Starts null and can be set only inside this class; KeyboardActivity reads its name to choose
     * between home and tutorial.
     */
    var homeMenuShow: KeyboardFeatures? = null
        private set
}
