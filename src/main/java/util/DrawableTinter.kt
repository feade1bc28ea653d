package util

/**
 * The ad views' and tutorial adapter's name for tint.DrawableTinter.
 */
typealias DrawableTinter = tint.DrawableTinter
