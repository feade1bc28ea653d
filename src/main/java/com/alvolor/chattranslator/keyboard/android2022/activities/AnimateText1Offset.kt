/*
 * Moves a float Animatable to 0f with fast-out-slow-in easing on the same timing as
 * animateText1Alpha (500 ms wait, 2000 ms run), so both end together.
 */
package com.alvolor.chattranslator.keyboard.android2022.activities

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.tween
import androidx.compose.animation.core.FastOutSlowInEasing

suspend fun animateText1Offset(text1Offset: Animatable<Float, *>) {
    text1Offset.animateTo(
        targetValue = 0f,
        animationSpec = tween(durationMillis = 2000, delayMillis = 500, easing = FastOutSlowInEasing)
    )
}
