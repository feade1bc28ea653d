package com.brarinix.keyboard.service

import com.brarinix.model.KeyboardFeatures

private suspend fun updateFeatureVisibility(keyboardService: KeyboardService, f: KeyboardFeatures) {
    keyboardService.textGeneratorOf.checkCredit { credit ->
        keyboardService.featureLayout?.let {
            // Needs no sub-menus, plus either isNotPremiumOf or positive credit.
            keyboardService.setVisibilityOf(
                it,
                f.subMenus.isEmpty() && (keyboardService.isNotPremiumOf || credit > 0)
            )
        }
        keyboardService.getFeatureList()?.let {
            // Shown for any feature with sub-menus, whatever the credit.
            keyboardService.setVisibilityOf(
                it,
                f.subMenus.isNotEmpty()
            )
        }
    }
}
