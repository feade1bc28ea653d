package loader

/**
 * Same loader as [support.AdMostLoader], under the package name the intro imports it from.
 */
typealias AdMostLoader = support.AdMostLoader
