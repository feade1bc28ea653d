package com.brarinix.keyboard.service

internal suspend fun KeyboardService.showPlaceholderWhenShown() {
    // Goes through keyHelper.runAction, the same path as the feature actions.
    keyHelper.runAction(ServiceAction(this, 6))
}
