package logging

/**
 * Top-level call forms of [AppLogger], used inside the ad classes.
 */
fun logDebug(message: String, tag: String = AppLogger.DEFAULT_TAG) = AppLogger.debug(message, tag)

fun logInfo(message: String, tag: String = AppLogger.DEFAULT_TAG) = AppLogger.info(message, tag)

fun logWarning(message: String, tag: String = AppLogger.DEFAULT_TAG) = AppLogger.warn(message, tag)

fun logError(message: String, tag: String = AppLogger.DEFAULT_TAG) = AppLogger.error(message, tag)
