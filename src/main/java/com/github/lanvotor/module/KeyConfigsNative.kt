/*
 * Holds the remote-config key that switches native ads on or off.
 */
package com.github.lanvotor.module

import java.io.Serializable

class KeyConfigsNative(private val nativeEnableKey: String):Serializable {
    fun getNativeEnableKey() = nativeEnableKey
}
