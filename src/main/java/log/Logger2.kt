package log

/**
 * Same logger as [logging.AppLogger], under the package name some library files import it from.
 */
typealias Logger2 = logging.AppLogger
