// Stand-in for the second shell's ad layer state (see adbuilders.InterstitialBuilder).
package adstate

import adbuilders.InterstitialBuilder
import java.lang.ref.WeakReference

object AdsState {
    /** The main interstitial, once MainActivity has requested it. */
    var interstitialRef: WeakReference<InterstitialBuilder>? = null
}
