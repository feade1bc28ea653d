/*
 * Stand-in for the PrineRel ad mediation SDK (not served anywhere): callbacks of a native/banner ad.
 */
package prinerel.sdk.listener

import android.view.View

interface PrineRelViewListener {
    /** The ad loaded into [adView]; [price] is the eCPM in cents. */
    fun onReady(network: String, price: Int, adView: View)
    fun onFail(errorCode: Int)
    fun onClick(network: String)
}
