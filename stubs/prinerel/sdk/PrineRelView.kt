/*
 * Stand-in for the PrineRel ad mediation SDK's native/banner ad view (not served anywhere). Only the
 * members the app calls. It never fills: every load ends in onFail, posted on the main looper, so the
 * binder's layout is never inflated.
 */
package prinerel.sdk

import android.content.Context
import prinerel.sdk.listener.PrineRelViewListener

class PrineRelView(
    private val context: Context,
    private val zoneId: String,
    private val listener: PrineRelViewListener,
    private val binder: PrineRelViewBinder
) {

    /**
     * Requests an ad for the zone under [tag]; the answer is a failure (see [PrineRel.requestError]).
     */
    fun load(tag: String?) {
        val error = PrineRel.requestError(zoneId)
        PrineRel.post { listener.onFail(error) }
    }
}
