package analytics

import android.content.Context
import android.os.Bundle
import android.util.Log
import com.google.firebase.analytics.FirebaseAnalytics
import events.EventHooks

/**
 * The app's event log: each event is written to the log, handed to Firebase Analytics and to the
 * debug event hook. One instance per process; `get`, `getInstance` and `of` all return it.
 */
class Analytics private constructor(context: Context) {

    private val firebaseAnalytics = FirebaseAnalytics.getInstance(context)

    fun logEvent(name: String, params: Bundle?) {
        Log.d(TAG, "logEvent: $name ${params ?: ""}")
        firebaseAnalytics.logEvent(name, params)
        EventHooks.listener?.invoke(name)
    }

    companion object {
        private const val TAG = "Analytics"

        @Volatile
        private var instance: Analytics? = null

        @JvmStatic
        fun get(context: Context): Analytics = instance ?: synchronized(this) {
            instance ?: Analytics(context.applicationContext).also { instance = it }
        }

        @JvmStatic
        fun get(analyticsContext: AnalyticsContext): Analytics = get(analyticsContext.appContext)

        @JvmStatic
        fun getInstance(context: Context): Analytics = get(context)

        @JvmStatic
        fun getInstance(analyticsContext: AnalyticsContext): Analytics = get(analyticsContext)

        @JvmStatic
        fun of(context: Context): Analytics = get(context)

        @JvmStatic
        fun of(analyticsContext: AnalyticsContext): Analytics = get(analyticsContext)
    }
}
