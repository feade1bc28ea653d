package tracking

import android.content.Context
import android.content.pm.ApplicationInfo
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustAdRevenue
import com.adjust.sdk.AdjustAttribution
import com.adjust.sdk.AdjustConfig
import com.adjust.sdk.AdjustEvent
import com.adjust.sdk.OnAttributionChangedListener
import com.adjust.sdk.OnDeferredDeeplinkResponseListener
import com.github.lanvotor.attribution.ZaltetorAttribution

/**
 * Starts Adjust with the app token and tracks ad revenue. The attribution network goes to
 * ZaltetorAttribution, then to the app's listener. The built tracker is `instance`.
 */
class AdjustTracker private constructor(
    private val context: Context,
    val appToken: String,
    val purchaseEvents: List<Long>,
    private val deeplinkListener: OnDeferredDeeplinkResponseListener?,
    private val attributionListener: OnAttributionChangedListener?
) {

    private fun start() {
        ZaltetorAttribution.init(context)
        val debuggable = (context.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0
        val environment = if (debuggable) AdjustConfig.ENVIRONMENT_SANDBOX else AdjustConfig.ENVIRONMENT_PRODUCTION
        val config = AdjustConfig(context, appToken, environment)
        config.setOnAttributionChangedListener { attribution: AdjustAttribution ->
            ZaltetorAttribution.setNetwork(context, attribution.network)
            attributionListener?.onAttributionChanged(attribution)
        }
        config.setOnDeferredDeeplinkResponseListener(deeplinkListener)
        Adjust.initSdk(config)
    }

    /**
     * ecpm is the eCPM of the shown ad and impressionRevenue its revenue per impression (eCPM /
     * 1000). The impression revenue goes to Adjust in USD, and each event of thresholds that ecpm
     * reaches is tracked.
     */
    fun trackRevenue(ecpm: Double, impressionRevenue: Double, thresholds: Map<Double, String>) {
        val adRevenue = AdjustAdRevenue("publisher_sdk")
        adRevenue.setRevenue(impressionRevenue, "USD")
        Adjust.trackAdRevenue(adRevenue)
        thresholds.filterKeys { ecpm >= it }.values.forEach { token ->
            val event = AdjustEvent(token)
            event.setRevenue(impressionRevenue, "USD")
            Adjust.trackEvent(event)
        }
    }

    class Builder(context: Context) {
        private val context: Context = context.applicationContext
        private var appToken: String = ""
        private var purchaseEvents: List<Long> = emptyList()
        private var deeplinkListener: OnDeferredDeeplinkResponseListener? = null
        private var attributionListener: OnAttributionChangedListener? = null

        fun configure(
            appToken: String,
            purchase1: Long,
            purchase2: Long,
            purchase3: Long,
            purchase4: Long,
            purchase5: Long,
            deeplinkListener: OnDeferredDeeplinkResponseListener?
        ): Builder {
            this.appToken = appToken
            this.purchaseEvents = listOf(purchase1, purchase2, purchase3, purchase4, purchase5)
            this.deeplinkListener = deeplinkListener
            return this
        }

        fun setAttributionListener(listener: OnAttributionChangedListener?): Builder {
            this.attributionListener = listener
            return this
        }

        fun build(): AdjustTracker {
            val tracker = AdjustTracker(context, appToken, purchaseEvents, deeplinkListener, attributionListener)
            tracker.start()
            instance = tracker
            return tracker
        }
    }

    companion object {
        /** The tracker built last; set by Builder.build. */
        @JvmStatic
        lateinit var instance: AdjustTracker
            private set
    }
}
