/*
 * Hands settings to the tools panel's ItemsAdapter, and does nothing when any link is missing.
 */
package com.brarinix.keyboard.service

import adapters.ItemsAdapter

internal suspend fun KeyboardService.bindCollectedSettings(settings: List<*>) {
    (layoutBinding?.toolsPanel?.typesList?.adapter as? ItemsAdapter)?.setItems(settings)
}
