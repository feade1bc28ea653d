package app.analytics

/**
 * The same Analytics as analytics.Analytics, under the name StaticNotification imports.
 */
typealias Analytics = analytics.Analytics
