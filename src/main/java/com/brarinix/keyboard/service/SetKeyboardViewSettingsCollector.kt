/*
 * Turns each keyboard state into result-panel text and shows it. emit hands the state to a new
 * Main-dispatcher coroutine, which calls the private extension below to build the text and make
 * the panel visible.
 */
package com.brarinix.keyboard.service

import android.view.View
import com.brarinix.ErrorStrings
import com.brarinix.keyboard.helpers.ErrorMessage
import com.brarinix.keyboard.helpers.GenericErrorMessage
import com.brarinix.keyboard.helpers.KeyboardState
import databinding.KeyboardLayoutBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class SetKeyboardViewSettingsCollector(
    private val service: KeyboardService,
    private val bindingKeyboard: KeyboardLayoutBinding?
) {


    suspend fun emit(value: KeyboardState) {

        // emit returns once the job is launched, without waiting for the view update. The job runs
        // in its own new scope, not as a child of the caller.
        CoroutineScope(Dispatchers.Main).launch {
            service.updateKeyboardBinding(bindingKeyboard, value)
        }
    }
}

/**
 * An error of the last action is shown in the result panel: its title over its description.
 */
private fun KeyboardService.updateKeyboardBinding(binding: KeyboardLayoutBinding?, state: KeyboardState) {
    val text = when (state) {
        is ErrorMessage -> getString(state.title) + "\n" + getString(state.desc)
        GenericErrorMessage -> getString(ErrorStrings.sendMessageError)
        KeyboardState.Idle -> return
    }
    // Idle has already returned above, so only the two error states reach this null check.
    binding ?: return
    binding.resultPanel.resultText.text = text
    binding.resultPanel.root.visibility = View.VISIBLE
}
