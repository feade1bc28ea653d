package com.brarinix.keyboard.service

private class SubMenuClickRefresher(
    private val service: KeyboardService,
) {
    suspend fun run() {
        // Suspends until the keyboard helper's refresh returns.
        service.keyboardHelper.refresh { service.keyboardRepository.refresh() }
    }
}
