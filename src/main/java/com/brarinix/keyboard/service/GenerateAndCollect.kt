package com.brarinix.keyboard.service

import com.brarinix.model.KeyboardFeatures

internal suspend fun KeyboardService.generateAndCollect(
    features: KeyboardFeatures,
    token: String,
) {
    // lastText and firstSuggestion are read once here, so edits made while generateText runs do
    // not change this request.
    val result = keyHelper.generateText(lastText, features, firstSuggestion, null, token)
    collectGeneratedText(result)
}
