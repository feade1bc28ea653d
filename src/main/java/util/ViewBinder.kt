package util

/**
 * Same helper as [views.ViewBinder], under the package name some files import it from.
 */
typealias ViewBinder = views.ViewBinder
