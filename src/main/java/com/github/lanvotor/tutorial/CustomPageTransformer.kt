/*
 * Animates ViewPager pages by cancelling the pager's horizontal slide, shrinking each page
 * vertically by its distance from centre, and restarting a fade-in on every transform call.
 */
package com.github.lanvotor.tutorial

import android.view.View
import android.view.animation.AnimationUtils
import androidx.viewpager.widget.ViewPager
import com.github.lanvotor.R
import kotlin.math.abs

class CustomPageTransformer : ViewPager.PageTransformer {

    private val animResId: Int = R.anim.tutor_fade_in

    override fun transformPage(view: View, position: Float) {

        val offset = view.width * position
        // Position 0 gives scale 1, and ±0.5 gives 0.5.
        val scaleFactor = 1 - abs(position)

        view.translationX = offset
        view.scaleY = scaleFactor
        val animation = AnimationUtils.loadAnimation(view.context, animResId)
        view.startAnimation(animation)
    }

}
