package com.brarinix.keyboard.service

private class SubMenuClickRefresher(
    private val service: KeyboardService,
) {
    suspend fun run() {
        // Suspends until the key helper's refresh returns.
        service.getKeyHelper().refresh(ServiceUpdate(service, 7))
    }
}
