/*
 * Fades a float Animatable to 1f with a 500 ms wait and then 2000 ms of motion, ending 2500 ms
 * after the call.
 */
package com.alvolor.chattranslator.keyboard.android2022.activities

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.tween

suspend fun animateText1Alpha(text1Alpha: Animatable<Float, *>) {
    text1Alpha.animateTo(
        targetValue = 1f,
        animationSpec = tween(durationMillis = 2000, delayMillis = 500)
    )
}
