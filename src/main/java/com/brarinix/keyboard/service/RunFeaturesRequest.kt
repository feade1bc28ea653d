/*
 * Inside keyboardHelper.runAction, generates text for currentText with a freshly fetched token and
 * hands it to startGeneratingText.
 */
package com.brarinix.keyboard.service

import com.brarinix.model.KeyboardFeatures

internal suspend fun KeyboardService.runFeaturesRequest(currentText: String, features: KeyboardFeatures) {
    keyboardHelper.runAction {
        startGeneratingText(textGeneratorOf.generateText(currentText, features, selectedItem, token = fetchToken()))
    }
}
