package intro

import android.app.Activity
import android.view.animation.Animation

/**
 * Listens to the intro's animation on [activity]; the intro goes on by its progress bar, so no step
 * of the animation starts anything.
 */
class IntroAnimationListener(private val activity: Activity) : Animation.AnimationListener {
    override fun onAnimationStart(animation: Animation) {}

    override fun onAnimationEnd(animation: Animation) {}

    override fun onAnimationRepeat(animation: Animation) {}
}
