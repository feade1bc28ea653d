package com.brarinix.keyboard.service

// Shows the sub menu layout only without premium and credit; the feature layout otherwise.
internal suspend fun checkSubMenuCredit(service: KeyboardService) {
    val textGenerator = service.textGeneratorOf
    // The two conditions are exact negations, so for any credit value exactly one of the sub menu
    // and feature layouts is shown.
    textGenerator.checkCredit { credit ->
        service.binding?.subMenuLayout?.let { subMenu ->
            KeyboardService.setViewVisibility(subMenu, !service.settingsRepository.isPremium() && credit <= 0)
        }
        service.llListeningLay?.let { feature ->
            KeyboardService.setViewVisibility(feature, service.settingsRepository.isPremium() || credit > 0)
        }
    }
}
