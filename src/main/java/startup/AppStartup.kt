package startup

import analytics.AnalyticsContext
import android.content.Context

/**
 * Runs once as the app starts, before remote config is loaded: it hands the application context to
 * the helpers that work without an activity (analytics).
 */
object AppStartup {
    @JvmStatic
    fun init(context: Context) {
        AnalyticsContext.init(context)
    }
}
