// Stand-in for Adapty (billing and paywalls are not served here; there is no store or server):
// activation is kept, and a paywall request always ends with an error on the main thread, so the
// user stays unpaid and no paywall shows.
package com.adapty

import android.content.Context
import android.os.Handler
import android.os.Looper
import com.adapty.errors.AdaptyError
import com.adapty.models.AdaptyConfig
import com.adapty.models.AdaptyPaywall
import com.adapty.utils.AdaptyLogLevel
import com.adapty.utils.AdaptyResult
import com.adapty.utils.ResultCallback

object Adapty {

    private var config: AdaptyConfig? = null
    private var logLevel = AdaptyLogLevel.NONE

    @JvmStatic
    fun activate(context: Context, config: AdaptyConfig) {
        this.config = config
    }

    @JvmStatic
    fun setLogLevel(level: AdaptyLogLevel) {
        logLevel = level
    }

    @JvmStatic
    fun getPaywall(placementId: String, locale: String? = null, callback: ResultCallback<AdaptyPaywall>) {
        val message = if (config == null) "Adapty is not activated" else "no paywall for $placementId: no server"
        Handler(Looper.getMainLooper()).post { callback.onResult(AdaptyResult.Error(AdaptyError(message))) }
    }
}
