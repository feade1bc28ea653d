/*
 * Plays animations from the YoYo library on views. The shortcut methods loop over the given views
 * and call animate on each one with its defaults: no delay and 400 ms.
 */
package app.util

import android.view.View
import com.daimajia.androidanimations.library.Techniques
import com.daimajia.androidanimations.library.YoYo

class ViewAnimations {

    companion object {

        /** Call form: ViewAnimations.instance.shake(..). */
        val instance: Companion
            get() = this

        fun animate(view: View,
                    techniques: Techniques,
                    animationEnd: Runnable? = null,
                    startDuration: Int = 0,
                    duration: Long = 400) {

            // startDuration is a delay in milliseconds, and onEnd fires once for each animated
            // view.
            YoYo.with(techniques)
                    .duration(duration)
                    .delay(startDuration.toLong())
                    .onEnd { animationEnd?.run() }
                    .playOn(view)

        }


        /**
         * An empty vararg animates nothing.
         */
        fun shake(vararg views: View) {
            for (view in views) animate(view, Techniques.Shake)
        }

        fun bounceIn(vararg views: View) {
            for (view in views) animate(view, Techniques.BounceIn)
        }

        fun zoomIn(vararg views: View) {
            for (view in views) animate(view, Techniques.ZoomIn)
        }



        fun slideInLeft(vararg views: View) {
            for (view in views) animate(view, Techniques.SlideInLeft)
        }

        fun slideInRight(vararg views: View) {
            for (view in views) animate(view, Techniques.SlideInRight)
        }



        /**
         * animationEnd is passed to every view, so with three views it runs three times, once as
         * each slide ends.
         */
        fun slideOutLeft(views: Array<out View>, animationEnd: Runnable) {
            for (view in views) animate(view, Techniques.SlideOutLeft, animationEnd)
        }

        fun slideOutRight(views: Array<out View>, animationEnd: Runnable) {
            for (view in views) animate(view, Techniques.SlideOutRight, animationEnd)
        }



    }
}
