/*
 * Shows a text generator UI state on the keyboard: its title and description go to the message
 * layout, Reset replays a click on the reset button, and NeedSubscription hides the listening
 * layout and fades in the premium layout.
 */
package com.brarinix.keyboard.service

import databinding.KeyboardBinding
import com.brarinix.keyboard.service.KeyboardService.Companion.fadeInView
import com.brarinix.keyboard.service.KeyboardService.Companion.hideView
import com.brarinix.keyboard.helpers.TextGenerator
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

private fun collectUiState(
    binding: KeyboardBinding, service: KeyboardService, uiState: TextGenerator.UiState
) {
    // Launched on the main dispatcher because every step updates views.
    CoroutineScope(Dispatchers.Main).launch {
        binding.layoutMessage.tvTitle.setText(uiState.getTitleRes())
        binding.layoutMessage.tvDescription.setText(uiState.getDescRes())
        when (uiState) {
            is TextGenerator.UiState.Reset -> {
                binding.resetButton.performClick()
            }

            is TextGenerator.UiState.NeedSubscription -> {
                service.llListeningLay?.hideView()
                binding.layPremium.fadeInView()
            }

            else -> Unit
        }
    }
}
