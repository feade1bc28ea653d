/*
 * Binds every emitted items list, and a newer emission cancels an unfinished bind.
 */
package com.brarinix.keyboard.service

import kotlinx.coroutines.flow.collectLatest

internal suspend fun KeyboardService.observeKeyboardSettings() = keyboardRepository
    .items
    .collectLatest(this::bindCollectedSettings)
