package services

/**
 * Entry point of the app's services; extension properties such as analytics.analytics hang on it.
 */
object Services
