package platform

/**
 * The app's analytics context under the name the AI keyboard's server client passes to Analytics.
 */
typealias Platform = analytics.AnalyticsContext
