/*
 * Declares a keyboard-specific configuration that forwards its callbacks and configs unchanged to
 * ConfigurationWithAds, tagged with the key "keyboard".
 */
package com.lantavel

import com.github.lanvotor.module.ConfigurationWithAds
import com.github.lanvotor.module.KeyConfigs
import com.github.lanvotor.module.KeyConfigsNative

class KeyboardConfigure(
    callback: ConfigurationWithAds.Callback,
    configs: KeyConfigs?,
    nativeCallback: ConfigurationWithAds.CallbackForNative,
    keyConfigsNative: KeyConfigsNative?
) :
    ConfigurationWithAds("keyboard", callback, configs, nativeCallback, keyConfigsNative) {

}
