/*
 * Handles a submenu click. It stops if no feature is selected. Otherwise it fetches an ID token
 * and launches SubMenuClickCollector on the service's main scope with the feature, submenu and
 * token.
 */
package com.brarinix.keyboard.service

import auth.AuthTokenProvider
import kotlinx.coroutines.launch
import com.brarinix.model.SubMenu

private class SubMenuClickSuspender(
    private val service: KeyboardService,
    private val subMenu: SubMenu,
) {
    suspend fun run() {
        val selectedFeature = service.btnsAdapter.selectedFeature() ?: return

        // The token goes to SubMenuClickCollector with the feature and submenu.
        AuthTokenProvider.fetchIdToken { token ->
            service.mainScope.launch { SubMenuClickCollector(service, selectedFeature, subMenu, token.orEmpty()).run() }
        }
    }
}
