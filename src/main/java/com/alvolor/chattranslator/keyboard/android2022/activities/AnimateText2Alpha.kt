/*
 * Fades a float Animatable to 1f with a 1200 ms wait and then 1000 ms of motion, ending 2200 ms
 * after the call.
 */
package com.alvolor.chattranslator.keyboard.android2022.activities

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.tween

suspend fun animateText2Alpha(text2Alpha: Animatable<Float, *>) {
    text2Alpha.animateTo(
        targetValue = 1f,
        animationSpec = tween(durationMillis = 1000, delayMillis = 1200)
    )
}
