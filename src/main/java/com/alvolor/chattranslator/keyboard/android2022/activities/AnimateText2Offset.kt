/*
 * Moves a float Animatable to 0f with fast-out-slow-in easing on the same timing as
 * animateText2Alpha (1200 ms wait, 1000 ms run), so both finish at 2200 ms.
 */
package com.alvolor.chattranslator.keyboard.android2022.activities

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.tween
import androidx.compose.animation.core.FastOutSlowInEasing

suspend fun animateText2Offset(text2Offset: Animatable<Float, *>) {
    text2Offset.animateTo(
        targetValue = 0f,
        animationSpec = tween(durationMillis = 1000, delayMillis = 1200, easing = FastOutSlowInEasing)
    )
}
