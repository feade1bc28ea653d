/*
 * Stand-in for the PrineRel ad mediation SDK (not served anywhere): result of the SDK's init.
 */
package prinerel.sdk.listener

interface PrineRelInitListener {
    fun onInitCompleted()
    fun onInitFailed(errorCode: Int)
}
