package com.brarinix.keyboard.service

import com.brarinix.model.KeyboardFeatures
import com.brarinix.model.SubMenu

private class SubMenuClickCollector(
    private val service: KeyboardService,
    private val selectedFeature: KeyboardFeatures,
    private val subMenu: SubMenu,
    private val token: String
) {
    /**
     * Reads the service's last text and first suggestion when run is called, not when the object
     * is built.
     */
    suspend fun run() {
        val flow = service.getKeyHelper().generateText(
            service.lastText,
            selectedFeature,
            service.firstSuggestion,
            subMenu,
            token
        )
        // The returned flow is collected by the service.
        KeyboardService.collectGeneratedText(service, flow)
    }
}
