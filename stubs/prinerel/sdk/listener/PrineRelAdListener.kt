/*
 * Stand-in for the PrineRel ad mediation SDK (not served anywhere): callbacks of a full-screen ad.
 */
package prinerel.sdk.listener

interface PrineRelAdListener {
    /** The ad loaded; [price] is the eCPM in cents. */
    fun onReady(network: String, price: Int)
    fun onFail(errorCode: Int)
    fun onShown(network: String)
    fun onDismiss(network: String)
    fun onClicked(network: String)
    fun onStatusChanged(status: Int)
    fun onComplete(network: String)
}
