package com.brarinix.keyboard.service

private suspend fun updatePremiumVisibility(keyboardService: KeyboardService) {
    keyboardService.textGeneratorOf.checkCredit { credit ->
        keyboardService.binding?.layPremium?.let {
            // Shown for a user who is not premium and credit is zero or less.
            KeyboardService.setViewVisibility(
                it,
                !keyboardService.settingsRepository.isPremium() && credit <= 0
            )
        }
    }
}
