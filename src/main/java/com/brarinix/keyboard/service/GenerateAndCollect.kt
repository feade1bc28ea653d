package com.brarinix.keyboard.service

import com.brarinix.model.KeyboardFeatures

internal suspend fun KeyboardService.generateAndCollect(
    features: KeyboardFeatures,
    token: String,
) {
    // placeholderText and selectedItem are read once here, so edits made while generateText runs do
    // not change this request.
    val result = textGeneratorOf.generateText(placeholderText, features, selectedItem, null, token)
    startGeneratingText(result)
}
