package com.brarinix.keyboard.helpers

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

/**
 * Downloads the model for [lang] and records it as downloaded on success. The in-flight entry
 * for [lang] is always removed afterwards under the shared mutex.
 */
class MlKitTranslatorEnsureModelDownload(
    private val translator: MlKitTranslator,
    private val lang: String,
) {
    suspend operator fun invoke(scope: CoroutineScope): Boolean {
        return try {
            val downloaded = translator.downloadModel(lang)
            // Only a successful download is recorded.
            if (downloaded) translator.downloadedLanguages.add(lang)
            downloaded
        } finally {
            // Runs even if downloadModel throws or is cancelled, so lang never stays stuck in
            // inFlight.
            withContext(NonCancellable) { translator.downloadMutex.withLock { translator.inFlight.remove(lang) } }
        }
    }
}
