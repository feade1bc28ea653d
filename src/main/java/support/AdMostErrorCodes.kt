package support

import prinerel.sdk.PrineRelError

/**
 * Readable text for the error codes the ad SDK reports, for the ad logs.
 */
object AdMostErrorCodes {

    @JvmStatic
    fun describe(errorCode: Int): String = when (errorCode) {
        PrineRelError.NO_FILL -> "no fill"
        PrineRelError.NOT_INITIALIZED -> "sdk not initialized"
        PrineRelError.EMPTY_ZONE_ID -> "empty zone id"
        PrineRelError.NOT_LOADED -> "ad not loaded"
        PrineRelError.EMPTY_APP_ID -> "empty app id"
        else -> "unknown error"
    }
}
