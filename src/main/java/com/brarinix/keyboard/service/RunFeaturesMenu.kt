package com.brarinix.keyboard.service

import com.brarinix.model.KeyboardFeatures

internal suspend fun KeyboardService.runFeaturesMenu(features: KeyboardFeatures) {
    // Unlike runFeaturesRequest, no current text is passed to this action.
    keyHelper.runAction(FeatureAction(this, features, 1))
}
