package com.brarinix.keyboard.service

import com.brarinix.keyboard.helpers.ClickPanelState
import com.brarinix.keyboard.helpers.PanelState
import com.brarinix.keyboard.helpers.ShowPanelState
import databinding.KeyboardBinding
import com.brarinix.keyboard.service.KeyboardService.Companion.fadeInView
import com.brarinix.keyboard.service.KeyboardService.Companion.hideView

internal fun KeyboardService.bindKeyboardItem(
    binding: KeyboardBinding,
    item: PanelState,
) {
    binding.header.offText.text = item.off
    binding.header.nameText.text = item.name

    // Header texts are set for every state first. Click reuses actionButton's handler, and Show
    // first hides the result layout.
    when (item) {
        is ClickPanelState ->
            binding.actionButton.performClick()

        is ShowPanelState -> {
            binding.resultLayout.hideView()
            binding.featureLayout.fadeInView()
        }
    }
}
