package com.brarinix.keyboard.service

import com.brarinix.model.KeyboardFeatures
import com.brarinix.model.SubMenu

internal class SubMenuClickCollector(
    private val service: KeyboardService,
    private val selectedFeature: KeyboardFeatures,
    private val subMenu: SubMenu,
    private val token: String
) {
    /**
     * Reads the service's last text and tool option when run is called, not when the object
     * is built.
     */
    suspend fun run() {
        val flow = service.textGeneratorOf.generateText(
            service.placeholderText,
            selectedFeature,
            service.selectedItem,
            subMenu,
            token
        )
        // The returned flow is collected by the service.
        service.startGeneratingText(flow)
    }
}
