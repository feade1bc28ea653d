package com.brarinix.keyboard.service

import com.brarinix.keyboard.helpers.KeyboardState
import databinding.KeyboardLayoutBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class SetKeyboardViewSettingsCollector(
    private val service: KeyboardService,
    private val bindingKeyboard: KeyboardLayoutBinding?
) {


    /**
     * The update is launched in its own main-thread scope, so emit returns at once and a newer
     * state cannot cancel an update already launched.
     */
    suspend fun emit(value: KeyboardState) {

        CoroutineScope(Dispatchers.Main).launch {
            service.updateKeyboardBinding(bindingKeyboard, value, service)
        }
    }
}
