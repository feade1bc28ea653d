// Stand-in for the Adjust SDK (attribution is not served here): the start settings.
package com.adjust.sdk

import android.content.Context

/**
 * Takes any app token and environment unchecked, where the Adjust SDK validates both.
 */
class AdjustConfig(context: Context, val appToken: String, val environment: String) {
    val context: Context = context.applicationContext
    var logLevel: LogLevel = LogLevel.INFO
        private set
    var onAttributionChangedListener: OnAttributionChangedListener? = null
        private set
    var onDeferredDeeplinkResponseListener: OnDeferredDeeplinkResponseListener? = null
        private set

    fun setLogLevel(logLevel: LogLevel) {
        this.logLevel = logLevel
    }

    fun setOnAttributionChangedListener(listener: OnAttributionChangedListener?) {
        onAttributionChangedListener = listener
    }

    fun setOnDeferredDeeplinkResponseListener(listener: OnDeferredDeeplinkResponseListener?) {
        onDeferredDeeplinkResponseListener = listener
    }

    companion object {
        const val ENVIRONMENT_SANDBOX = "sandbox"
        const val ENVIRONMENT_PRODUCTION = "production"
    }
}
