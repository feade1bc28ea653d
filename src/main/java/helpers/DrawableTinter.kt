package helpers

/**
 * The tutorial's name for tint.DrawableTinter.
 */
typealias DrawableTinter = tint.DrawableTinter
