/*
 * Ties the ad configuration base class to the "speech_" prefix and passes the callbacks and key
 * sets through unchanged.
 */
package com.rallelix

import com.github.lanvotor.module.ConfigurationWithAds
import com.github.lanvotor.module.KeyConfigs
import com.github.lanvotor.module.KeyConfigsNative

class SpeechConfigure(
    callback: ConfigurationWithAds.Callback,
    keyConfigs: KeyConfigs,
    callbackForNative: ConfigurationWithAds.CallbackForNative?,
    keyConfigsNative: KeyConfigsNative
) : ConfigurationWithAds(
    "speech_",
    callback,
    keyConfigs,
    callbackForNative,
    keyConfigsNative
)
