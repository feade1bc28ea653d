package com.github.lanvotor.privacy

import com.facebook.ads.AdSettings
import logging.AppLogger

/**
 * Turns off Meta "limited data use" by calling
 * `AdSettings.setDataProcessingOptions` with an empty array through reflection.
 * A failed call is only logged.
 */
object ZaltetorPrivacy {

    private const val TAG = "ZaltetorPrivacy_"

    @Volatile
    private var metaLduDisabled: Boolean = false

    fun disableMetaLimitedDataUse() {
        // Skips once a call has succeeded; a failed call leaves the flag false, so the next call
        // retries.
        if (metaLduDisabled) return
        runCatching {
            val method = AdSettings::class.java
                .getMethod("setDataProcessingOptions", Array<String>::class.java)
            method.invoke(null, emptyArray<String>())
            metaLduDisabled = true
            AppLogger.log("meta LDU disabled (setDataProcessingOptions([]))", TAG)
        }.onFailure {
            AppLogger.e("meta LDU not applied: ${it.javaClass.simpleName}", TAG)
        }
    }
}
