package com.brarinix.keyboard.service

private suspend fun updatePremiumVisibility(keyboardService: KeyboardService) {
    keyboardService.textGeneratorOf.checkCredit { credit ->
        keyboardService.binding?.layPremium?.let {
            // Shown when isNotPremiumOf is false and credit is zero or less.
            keyboardService.setVisibilityOf(
                it,
                !keyboardService.isNotPremiumOf && credit <= 0
            )
        }
    }
}
