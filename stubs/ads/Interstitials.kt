// Stand-in for the second shell's ad layer (ad units, requests, load states): no ad network is
// served here, so every request ends with no fill (see adbuilders.InterstitialBuilder).
package ads

/** An ad unit id and the remote config key that switches it on. */
data class AdUnit(val id: String, val enableKey: String)

/** When a loaded ad may show; the default lets it show whenever it is asked. */
open class AdStrategy

class DefaultAdStrategy : AdStrategy()

/** The analytics events of one placement, and who hears them. */
data class InterstitialEvents(
    val loadedEvent: String? = null,
    val failedEvent: String? = null,
    val displayedEvent: String? = null,
    val callback: ((String) -> Unit)? = null
)

open class InterstitialRequest(val events: InterstitialEvents)

/** A request whose [onFinished] runs once the ad is over, shown or not. */
class InterstitialRequestWithCallback(events: InterstitialEvents, val onFinished: () -> Unit) :
    InterstitialRequest(events)

sealed class AdState
object AdIdleState : AdState()
object AdLoadingState : AdState()
object AdLoadedState : AdState()
object AdFailedState : AdState()

interface AdListener {
    fun onAdFailed(message: String)
}
