/*
 * Every three seconds, moves a shared index one step through splashDescs and wraps at the end, so
 * three entries give 0, 1, 2, 0. It never returns and runs until its coroutine is cancelled.
 */
package com.alvolor.chattranslator.keyboard.android2022.activities

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

suspend fun cycleSplashText(
    splashDescs: List<Int>,
    currentTextIndex: MutableState<Int>
) {
    val textInterval: Long = 3000

    // Initial delay
    delay(textInterval)
    while (true) {
        val nextIndex = (currentTextIndex.value + 1) % splashDescs.size
        currentTextIndex.value = nextIndex
        delay(textInterval)
    }
}
