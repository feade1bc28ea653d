package com.brarinix.keyboard.service

/**
 * Only refreshes the tool options and writes no user record, unlike loadUserOnCreate.
 */
internal suspend fun KeyboardService.refreshOnWindowShown() {
    keyboardRepository.refresh()
}
