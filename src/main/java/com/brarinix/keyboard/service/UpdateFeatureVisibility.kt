/*
 * After a credit check, shows the listening layout or the items list, depending on whether the
 * feature has sub-menus.
 */
package com.brarinix.keyboard.service

import com.brarinix.model.KeyboardFeatures

internal suspend fun updateFeatureVisibility(keyboardService: KeyboardService, feature: KeyboardFeatures) {
    keyboardService.textGeneratorOf.checkCredit { credit ->
        keyboardService.llListeningLay?.let {
            // Needs no sub-menus, plus either premium or positive credit.
            KeyboardService.setViewVisibility(
                it,
                feature.subMenus().isEmpty() && (keyboardService.settingsRepository.isPremium() || credit > 0)
            )
        }
        // The items list appears for any feature with sub-menus, whatever the credit or premium
        // state.
        keyboardService.itemsRecyclerView?.let {
            KeyboardService.setViewVisibility(
                it,
                feature.subMenus().isNotEmpty()
            )
        }
    }
}
