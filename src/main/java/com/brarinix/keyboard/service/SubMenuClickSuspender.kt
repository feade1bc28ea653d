package com.brarinix.keyboard.service

import auth.TokenProvider
import com.brarinix.model.SubMenu

private class SubMenuClickSuspender(
    private val service: KeyboardService,
    private val subMenu: SubMenu,
) {
    suspend fun run() {
        // With no feature selected, no token is fetched and nothing is generated.
        val selectedFeature = service.suggestionAdapter.getSelectedFeature() ?: return

        // The token is handled by SplashContent, which carries the feature and submenu.
        TokenProvider.fetchToken(SplashContent(service, selectedFeature, subMenu))
    }
}
