/*
 * Suspends while a float Animatable grows from its current value to 1f over 4000 ms with
 * fast-out-slow-in easing, returning when it finishes.
 */
package com.alvolor.chattranslator.keyboard.android2022.activities

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.tween
import androidx.compose.animation.core.FastOutSlowInEasing

suspend fun animateScale(scaleAnim: Animatable<Float, *>) {
    scaleAnim.animateTo(
        targetValue = 1f,
        animationSpec = tween(
            durationMillis = 4000,
            easing = FastOutSlowInEasing
        )
    )
}
