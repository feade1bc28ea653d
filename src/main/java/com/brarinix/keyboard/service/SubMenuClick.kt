/*
 * Starts text generation for a chosen sub-menu, using the feature selected in the buttons adapter,
 * the field's text, the selected item and an ID token.
 */
package com.brarinix.keyboard.service

import auth.AuthTokenProvider
import com.brarinix.model.SubMenu
import kotlinx.coroutines.launch

internal suspend fun subMenuClick(keyboardService: KeyboardService, subMenu: SubMenu) {
    // With no selected feature, the function returns and nothing is generated.
    val feature = keyboardService.btnsAdapter.selectedFeature() ?: return
    AuthTokenProvider.fetchIdToken { token ->
        keyboardService.mainScope.launch {
            keyboardService.startGeneratingText(
                keyboardService.textGeneratorOf.generateText(
                    keyboardService.userTextField?.text.toString(),
                    feature,
                    keyboardService.selectedItem,
                    subMenu,
                    token
                )
            )
        }
    }
}
