/*
 * Stand-in for the PrineRel ad mediation SDK (not served anywhere): the error codes its stand-in
 * classes report.
 */
package prinerel.sdk

object PrineRelError {
    /** The request reached the SDK, but no ad network had an ad. */
    const val NO_FILL = 1
    /** The request came before the SDK finished its init. */
    const val NOT_INITIALIZED = 2
    /** The request named no zone id. */
    const val EMPTY_ZONE_ID = 3
    /** show() was called on an ad that has not loaded. */
    const val NOT_LOADED = 4
    /** init() was called without an app id. */
    const val EMPTY_APP_ID = 5
}
