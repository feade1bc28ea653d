package reporting

import analytics.Analytics
import analytics.AnalyticsContext
import androidx.core.os.bundleOf

/**
 * Reports the revenue of each shown ad to analytics: rev is the ad's eCPM, percent its revenue per
 * impression in USD.
 */
class AdRevenueReporter private constructor() {

    fun report(rev: Double, percent: Double) {
        Analytics.get(AnalyticsContext).logEvent(
            "ad_impression_revenue",
            bundleOf("value" to percent, "currency" to "USD", "ecpm" to rev)
        )
    }

    companion object {
        @JvmStatic
        val instance = AdRevenueReporter()
    }
}
