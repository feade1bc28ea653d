/*
 * Waits 2500 ms in the calling coroutine, then runs the callback.
 */
package com.alvolor.chattranslator.keyboard.android2022.activities

import kotlinx.coroutines.delay

suspend fun awaitExitInters(onFinished: () -> Unit) {
    delay(2500)
    onFinished()
}
