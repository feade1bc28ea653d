/*
 * Runs onFeatureSelected for the chosen features inside keyboardHelper.runAction.
 */
package com.brarinix.keyboard.service

import com.brarinix.model.KeyboardFeatures

internal suspend fun KeyboardService.runFeaturesMenu(features: KeyboardFeatures) {
    keyboardHelper.runAction { onFeatureSelected(features) }
}
