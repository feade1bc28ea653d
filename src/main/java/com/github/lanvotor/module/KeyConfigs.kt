/*
 * Holds the remote-config key names that switch interstitial, top and bottom ads on or off.
 */
package com.github.lanvotor.module

import java.io.Serializable

class KeyConfigs(private val intersEnableKey: String,
                 private val topEnableKey: String,
                 private val bottomEnableKey: String):Serializable {

    fun getBottomEnableKey() = bottomEnableKey

    fun getIntersEnableKey() = intersEnableKey


    fun getTopEnableKey() = topEnableKey

}
