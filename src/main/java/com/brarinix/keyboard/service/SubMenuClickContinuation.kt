package com.brarinix.keyboard.service

// Shows the sub menu layout only without premium and credit; the feature layout otherwise.
internal suspend fun checkSubMenuCredit(service: KeyboardService) {
    val tg = service.textGeneratorOf()
    // The two conditions are exact negations, so for any credit value exactly one of the sub menu
    // and feature layouts is shown.
    tg.checkCredit { credit ->
        service.binding?.subMenuLayout?.let { subMenu ->
            service.setVisibilityOf(subMenu, !service.isNotPremiumOf() && credit <= 0)
        }
        service.featureLayout?.let { feature ->
            service.setVisibilityOf(feature, service.isNotPremiumOf() || credit > 0)
        }
    }
}
