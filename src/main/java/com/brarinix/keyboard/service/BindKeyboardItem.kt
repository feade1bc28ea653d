package com.brarinix.keyboard.service

import com.brarinix.keyboard.helpers.ClickPanelState
import com.brarinix.keyboard.helpers.PanelState
import com.brarinix.keyboard.helpers.ShowPanelState
import databinding.KeyboardLayoutBinding

internal fun KeyboardService.bindKeyboardItem(
    binding: KeyboardLayoutBinding,
    item: PanelState,
) {
    binding.header.offText.text = item.off
    binding.header.nameText.text = item.name

    // Header texts are set for every state first. Click reuses actionButton's handler, and Show
    // skips the fade-out when panelLayout is null.
    when (item) {
        is ClickPanelState ->
            binding.actionButton.performClick()

        is ShowPanelState -> {
            panelLayout?.fadeOutView()
            binding.featureLayout.fadeInView()
        }
    }
}
