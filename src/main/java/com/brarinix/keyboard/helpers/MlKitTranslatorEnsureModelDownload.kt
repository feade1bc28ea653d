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
    private val viewModel: MlKitTranslator,
    private val lang: String,
) {
    suspend operator fun invoke(scope: CoroutineScope): Boolean {
        return try {
            val st = viewModel.downloadModel(lang)
            // Only a successful download is recorded.
            if (st) viewModel.downloadedLanguages.add(lang)
            st
        } finally {
            // Runs even if downloadModel throws or is cancelled, so lang never stays stuck in
            // inFlight.
            withContext(NonCancellable) { viewModel.downloadMutex.withLock { viewModel.inFlight.remove(lang) } }
        }
    }
}
