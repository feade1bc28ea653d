package com.brarinix.keyboard.service

import events.SubMenuEvents
import com.brarinix.model.SubMenu
import kotlinx.coroutines.launch

private suspend fun subMenuClick(keyboardService: KeyboardService, subMenu: SubMenu) {
    // Ignored without a selected feature; no token is fetched then.
    val f = keyboardService.featureAdapter.getSelectedFeature() ?: return
    SubMenuEvents.fetchToken { token ->
        keyboardService.uiScope.launch {
            keyboardService.collectTextFlow(
                keyboardService.textGeneratorOf.generateText(
                    keyboardService.inputText,
                    f,
                    keyboardService.selectedItem,
                    subMenu,
                    token
                )
            )
        }
    }
}
