package intro

import android.view.animation.Interpolator

/**
 * Fast at first, then slower towards the end, so a loading bar seems to finish its work.
 */
class ProgressInterpolator : Interpolator {
    override fun getInterpolation(input: Float): Float = 1f - (1f - input) * (1f - input)
}
