package core

/**
 * The same holder as analytics.AnalyticsContext, under the name this package's callers import.
 */
typealias AnalyticsContext = analytics.AnalyticsContext
