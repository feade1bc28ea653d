/*
 * Stand-in for the PrineRel ad mediation SDK's full-screen ad (not served anywhere). Only the
 * members the app calls. It never fills: every request ends in onFail, posted on the main looper.
 */
package prinerel.sdk

import android.content.Context
import prinerel.sdk.listener.PrineRelAdListener

class PrineRelInterstitial(
    private val context: Context,
    private val zoneId: String,
    private val listener: PrineRelAdListener
) {

    /**
     * Stays false: no request of this stand-in fills.
     */
    var isLoaded = false
        private set

    /**
     * Requests an ad for the zone; the answer is a failure (see [PrineRel.requestError]).
     */
    fun refreshAd(force: Boolean) {
        val error = PrineRel.requestError(zoneId)
        PrineRel.post { listener.onFail(error) }
    }

    /**
     * Shows the loaded ad. Without one, the listener hears [PrineRelError.NOT_LOADED].
     */
    fun show(tag: String?) {
        if (!isLoaded) PrineRel.post { listener.onFail(PrineRelError.NOT_LOADED) }
    }
}
