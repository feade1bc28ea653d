package com.brarinix.keyboard.service

import com.brarinix.model.KeyboardFeatures

/**
 * Uses the text of the field and the selected tool option, with no sub-menu.
 */
internal suspend fun checkTextAndStartGenerating(
    keyboardService: KeyboardService, feature: KeyboardFeatures, token: String
) {
    keyboardService.startGeneratingText(
        keyboardService.textGeneratorOf.generateText(
            keyboardService.userTextField?.text.toString(),
            feature,
            keyboardService.selectedItem,
            token = token
        )
    )
}
