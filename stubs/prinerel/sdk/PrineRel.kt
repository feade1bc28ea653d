/*
 * Stand-in for the PrineRel ad mediation SDK, which is not served anywhere. Only the members the
 * app calls. It keeps the SDK's init state; it reaches no server and no ad network, so every ad
 * request ends in a failure (no fill), reported asynchronously on the main looper.
 */
package prinerel.sdk

import android.content.Context
import android.os.Handler
import android.os.Looper
import prinerel.sdk.listener.PrineRelInitListener

class PrineRel private constructor() {

    /**
     * The app id the SDK was initialised with; null before init.
     */
    private var appId: String? = null

    /**
     * True once init was called with a usable app id.
     */
    var isInitStarted = false
        private set

    /**
     * True once init has finished.
     */
    private var isInitCompleted = false

    private val waiting = mutableListOf<PrineRelInitListener>()

    /**
     * Starts the SDK with [appId]. The listener hears the result on the main looper: failure when the
     * app id is empty, otherwise completion (at once when an earlier init already finished).
     */
    fun init(context: Context, appId: String, listener: PrineRelInitListener?) {
        if (appId.isBlank()) {
            post { listener?.onInitFailed(PrineRelError.EMPTY_APP_ID) }
            return
        }
        if (isInitCompleted) {
            post { listener?.onInitCompleted() }
            return
        }
        listener?.let { waiting.add(it) }
        if (isInitStarted) return
        isInitStarted = true
        this.appId = appId
        post {
            isInitCompleted = true
            val listeners = waiting.toList()
            waiting.clear()
            listeners.forEach { it.onInitCompleted() }
        }
    }

    companion object {
        private val instance = PrineRel()
        private val mainHandler by lazy { Handler(Looper.getMainLooper()) }

        @JvmStatic
        fun getInstance(): PrineRel = instance

        internal fun post(block: () -> Unit) {
            mainHandler.post(block)
        }

        /**
         * Error code of a request for [zoneId] right now: no usable zone, no init, or no fill.
         */
        internal fun requestError(zoneId: String): Int = when {
            zoneId.isBlank() -> PrineRelError.EMPTY_ZONE_ID
            !instance.isInitCompleted -> PrineRelError.NOT_INITIALIZED
            else -> PrineRelError.NO_FILL
        }
    }
}
