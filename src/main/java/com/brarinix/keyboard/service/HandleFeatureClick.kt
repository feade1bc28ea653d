package com.brarinix.keyboard.service

import com.brarinix.model.KeyboardFeatures

private suspend fun handleFeatureClick(
    keyboardService: KeyboardService,
    et: CharSequence,
    f: KeyboardFeatures
) {
    // Zero credit still allows generating; only negative credit shows the premium layout.
    keyboardService.textGeneratorOf.checkCredit { credit ->
        if (credit >= 0) {
            keyboardService.generateFrom(et, f)
        } else {
            keyboardService.binding?.layPremium?.let {
                keyboardService.setVisibilityOf(it, true)
            }
        }
    }
}
