package logging

/**
 * The libraries' second name for the same logger.
 */
typealias Logger2 = AppLogger
