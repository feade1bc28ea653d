package com.brarinix.keyboard.service

internal suspend fun KeyboardService.bindCollectedSettings(settings: List<*>) {
    // Each emission replaces the chip items, which arrive untyped as List<*>.
    languageChipAdapter.setItems(settings)
}
