/*
 * Checks credit, then either runs the feature request on the given text or shows the premium
 * layout.
 */
package com.brarinix.keyboard.service

import com.brarinix.model.KeyboardFeatures
import kotlinx.coroutines.launch

private suspend fun handleFeatureClick(
    keyboardService: KeyboardService,
    text: CharSequence,
    feature: KeyboardFeatures
) {
    keyboardService.textGeneratorOf.checkCredit { credit ->
        if (credit >= 0) {
            // Zero credit still passes the check, so this branch runs when credit is 0.
            keyboardService.mainScope.launch { keyboardService.runFeaturesRequest(text.toString(), feature) }
        } else {
            keyboardService.binding?.layPremium?.let {
                KeyboardService.setViewVisibility(it, true)
            }
        }
    }
}
