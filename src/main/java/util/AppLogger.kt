package util

/**
 * Same logger as [logging.AppLogger], under the package name some library files import it from.
 */
typealias AppLogger = logging.AppLogger
