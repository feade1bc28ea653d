package analytics

import services.Services

/**
 * The app's Analytics, reached as `Services.analytics`.
 */
val Services.analytics: Analytics
    get() = Analytics.get(AnalyticsContext)
