package com.brarinix.keyboard.helpers

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Runs the keyboard's actions and holds the state they report.
 */
class KeyboardHelper {

    val responseFlow = MutableStateFlow<KeyboardState>(KeyboardState.Idle)

    /**
     * Clears the last report, runs the action and reports the generic error if it fails.
     */
    suspend fun runAction(action: suspend () -> Unit) {
        responseFlow.value = KeyboardState.Idle
        try {
            action()
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            responseFlow.value = GenericErrorMessage
        }
    }

    suspend fun refresh(update: suspend () -> Unit) = runAction(update)
}
