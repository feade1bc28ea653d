package events

import android.os.Bundle
import analytics.Analytics
import analytics.AnalyticsContext

/**
 * Logs an analytics event of the app.
 */
object EventLogger {

    @JvmStatic
    fun logEvent(name: String, params: Bundle?) {
        Analytics.getInstance(AnalyticsContext).logEvent(name, params)
    }
}
