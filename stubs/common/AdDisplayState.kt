// Stand-in for the second shell's ad display state (see adbuilders.InterstitialBuilder): no ad is
// served, so nothing shows; setting isShowing to false reports a dismissal to whoever waits for it.
package common

object AdDisplayState {

    private val waiting = mutableListOf<() -> Unit>()

    /** True while a full-screen ad is on screen. */
    var isShowing = false
        set(value) {
            field = value
            if (!value) {
                val blocks = waiting.toList()
                waiting.clear()
                blocks.forEach { it() }
            }
        }

    /** Runs [block] once the ad on screen is dismissed (at once when none is). */
    fun onDismissed(block: () -> Unit) {
        if (isShowing) waiting += block else block()
    }
}
