package com.brarinix.keyboard.service

import databinding.KeyboardLayoutBinding
import kotlinx.coroutines.flow.collectLatest

/**
 * Applies every keyboard state from the keyboard helper's response flow to the given binding.
 */
internal class SetKeyboardViewSettingsLauncher(
    private val service: KeyboardService,
    private val bindingKeyboard: KeyboardLayoutBinding?
) {

    suspend fun run() {


        val flow = service.keyboardHelper.responseFlow
        val collector = SetKeyboardViewSettingsCollector(service, bindingKeyboard)

        // run suspends for as long as the flow is being collected.
        flow.collectLatest(collector::emit)
    }
}
