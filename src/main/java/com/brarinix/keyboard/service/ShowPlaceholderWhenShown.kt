package com.brarinix.keyboard.service

internal suspend fun KeyboardService.showPlaceholderWhenShown() {
    // Goes through keyboardHelper.runAction, the same path as the feature actions.
    keyboardHelper.runAction { layoutBinding?.let { KeyboardService.showPlaceholder(it) } }
}
