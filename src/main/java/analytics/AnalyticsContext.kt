package analytics

import android.content.Context

/**
 * Holds the application context that analytics events are sent with. AppStartup.init sets it when
 * the app starts; `instance` is this holder, `appContext` the context itself.
 */
object AnalyticsContext {

    @Volatile
    private var context: Context? = null

    val instance: AnalyticsContext
        get() = this

    val appContext: Context
        get() = context ?: throw IllegalStateException("AnalyticsContext is not initialised: call AppStartup.init(context) first")

    fun init(context: Context) {
        this.context = context.applicationContext
    }
}
