// Stand-in for the Adjust SDK (attribution is not served here; there is no server): it keeps the
// started configuration and writes what would be sent to the log. With no server it gets no device
// id (adid) and no attribution, so the attribution listener is never called.
package com.adjust.sdk

import android.util.Log

object Adjust {
    private const val TAG = "Adjust"

    @Volatile
    private var config: AdjustConfig? = null

    @JvmStatic
    fun initSdk(config: AdjustConfig) {
        if (this.config != null) {
            Log.w(TAG, "Adjust already initialised")
            return
        }
        this.config = config
        Log.i(TAG, "initSdk: ${config.environment}, log level ${config.logLevel}; no server, nothing is sent")
    }

    @JvmStatic
    fun isInitialised(): Boolean = config != null

    /** The device id the server gives; null here, since there is no server. */
    @JvmStatic
    fun getAdid(): String? = null

    @JvmStatic
    fun trackEvent(event: AdjustEvent) {
        if (config == null) {
            Log.w(TAG, "trackEvent ${event.eventToken} before initSdk: dropped")
            return
        }
        Log.i(TAG, "trackEvent ${event.eventToken} revenue ${event.revenue} ${event.currency ?: ""}")
    }

    @JvmStatic
    fun trackAdRevenue(adRevenue: AdjustAdRevenue) {
        if (config == null) {
            Log.w(TAG, "trackAdRevenue before initSdk: dropped")
            return
        }
        Log.i(TAG, "trackAdRevenue ${adRevenue.source} ${adRevenue.revenue} ${adRevenue.currency ?: ""}")
    }
}
