package paywall

import android.app.Activity
import com.adapty.Adapty
import com.adapty.models.AdaptyConfig
import com.adapty.models.AdaptyPaywall
import com.adapty.utils.AdaptyLogLevel
import com.adapty.utils.AdaptyResult
import com.adapty.utils.ResultCallback
import com.adapty.utils.TimeInterval
import com.github.lanvotor.helper.RemoteConfig
import com.github.lanvotor.utils.AdUtils
import com.ixtano.AdaptyManager
import events.EventLogger
import logging.AppLogger
import java.util.Locale

/**
 * Activates Adapty with the remote key adapty_apikey, once (verbose logs in a debug build); without a
 * key Adapty stays off.
 */
fun Activity.initPaywall() {
    if (AdaptyManager.configHelper != null) return
    val config = RemoteConfig.getInstance(application)
    AdaptyManager.configHelper = config
    AdaptyManager.context = applicationContext
    val apiKey = config.getString("adapty_apikey")
    if (apiKey.isEmpty()) {
        AppLogger.log("Adapty API KEY havent been set:adapty_apikey", AdaptyManager.TAG)
    } else {
        Adapty.activate(applicationContext, AdaptyConfig.Builder(apiKey).build())
        if (AdUtils.isDebug(applicationContext)) {
            Adapty.setLogLevel(AdaptyLogLevel.VERBOSE)
        }
    }
}

/**
 * Starts loading the paywall whose id the remote key [placementKey] holds, for a free user, unless
 * it is loaded already.
 */
fun preloadPaywall(activity: Activity, placementKey: String) {
    val config = RemoteConfig.getInstance(activity)
    val paywallId = config.getString(placementKey)
    if (paywallId.isEmpty() || !config.isAdsEnabled() || AdaptyManager.paywallCache[paywallId] != null) return
    Adapty.getPaywall(
        paywallId,
        Locale.getDefault().language,
        callback = PaywallResultCallback(System.currentTimeMillis(), TimeInterval.seconds(5), paywallId, activity)
    )
}

/**
 * Keeps a loaded paywall in AdaptyManager.paywallCache; when none could be loaded, the paywall step
 * ends with AdaptyManager.complete.
 */
class PaywallResultCallback(
    private val requestTime: Long,
    private val loadTimeout: TimeInterval,
    private val paywallId: String,
    private val activity: Activity
) : ResultCallback<AdaptyPaywall> {

    override fun onResult(result: AdaptyResult<AdaptyPaywall>) {
        val seconds = (System.currentTimeMillis() - requestTime) / 1000
        when (result) {
            is AdaptyResult.Success -> {
                AdaptyManager.paywallCache[paywallId] = result.value
                AdaptyManager.lastPaywallId = paywallId
                EventLogger.logEvent("load_paywall_success", null)
                AppLogger.log("loaded $paywallId in $seconds s", AdaptyManager.TAG)
            }
            is AdaptyResult.Error -> {
                EventLogger.logEvent("load_paywall_failed", null)
                AppLogger.log("load $paywallId failed in $seconds s (timeout ${loadTimeout.duration} ms): ${result.error.message}", AdaptyManager.TAG)
                if (!activity.isFinishing) AdaptyManager.complete(AdaptyManager.onComplete)
            }
        }
    }
}
