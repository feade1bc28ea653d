package com.brarinix.keyboard.service

/**
 * Only refreshes suggestionHelper and writes no user record, unlike loadUserOnCreate.
 */
internal suspend fun KeyboardService.refreshOnWindowShown() {
    suggestionHelper.refresh()
}
