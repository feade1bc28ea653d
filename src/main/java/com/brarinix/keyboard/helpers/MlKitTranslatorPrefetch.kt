package com.brarinix.keyboard.helpers

import kotlinx.coroutines.CoroutineScope

/**
 * Ensures the ML Kit model of each language in [ordered], one after another.
 */
class MlKitTranslatorPrefetch(
    private val translator: MlKitTranslator,
    private val ordered: List<String>,
) {
    /**
     * Languages are processed in list order, and each ensureModel call returns before the next
     * begins.
     */
    suspend operator fun invoke(scope: CoroutineScope) {
        for (lang in ordered) {
            translator.ensureModel(lang)
        }
    }
}
