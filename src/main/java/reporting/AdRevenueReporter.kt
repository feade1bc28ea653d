package reporting

import analytics.Analytics
import analytics.AnalyticsContext
import androidx.core.os.bundleOf

/**
 * Reports the revenue of each shown ad to analytics: ecpm is the ad's eCPM, impressionRevenue its
 * revenue per impression in USD.
 */
class AdRevenueReporter private constructor() {

    fun report(ecpm: Double, impressionRevenue: Double) {
        Analytics.get(AnalyticsContext).logEvent(
            "ad_impression_revenue",
            bundleOf("value" to impressionRevenue, "currency" to "USD", "ecpm" to ecpm)
        )
    }

    companion object {
        @JvmStatic
        val instance = AdRevenueReporter()
    }
}
