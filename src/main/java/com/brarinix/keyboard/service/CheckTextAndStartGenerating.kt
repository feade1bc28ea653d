package com.brarinix.keyboard.service

import com.brarinix.model.KeyboardFeatures

/**
 * Uses the current input text and selected item, with no sub-menu.
 */
private suspend fun checkTextAndStartGenerating(
    keyboardService: KeyboardService, f: KeyboardFeatures, token: String
) {
    keyboardService.collectTextFlow(
        keyboardService.textGeneratorOf.generateText(
            keyboardService.inputText,
            f,
            keyboardService.selectedItem,
            token = token
        )
    )
}
