package com.brarinix.keyboard.helpers

import android.content.Context
import com.raltevo.ITranslator
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * The keyboard's translator: the app's ITranslator (ML Kit) in suspending form. Language codes are
 * ML Kit's ("en", "fr"); a model is downloaded once per process and language, English being the
 * other side of each pair.
 */
class MlKitTranslator(private val context: Context) {

    val downloadedLanguages: MutableSet<String> = mutableSetOf()
    val inFlight: MutableMap<String, Deferred<Boolean>> = mutableMapOf()
    val downloadMutex = Mutex()

    /**
     * Downloads the model of the pair English - lang; true when it is on the device.
     */
    suspend fun downloadModel(lang: String): Boolean {
        val result = CompletableDeferred<Boolean>()
        val translator = ITranslator(context, object : ITranslator.TranslationCallback {
            override fun translateSuccess(translatedText: String) {}
            override fun translateFailed() {}
            override fun downloadSuccess() { result.complete(true) }
            override fun downloadFailed() { result.complete(false) }
            override fun downloadCancelled() { result.complete(false) }
        })
        translator.prepareTranslation("", "en", lang) ?: return false
        return result.await()
    }

    /**
     * Makes sure the model of lang is on the device; a download already running for it is joined.
     */
    suspend fun ensureModel(lang: String): Boolean = coroutineScope {
        val download = downloadMutex.withLock {
            if (lang in downloadedLanguages) return@coroutineScope true
            inFlight.getOrPut(lang) { async { MlKitTranslatorEnsureModelDownload(this@MlKitTranslator, lang)(this) } }
        }
        download.await()
    }

    suspend fun prefetch(ordered: List<String>, scope: CoroutineScope) {
        MlKitTranslatorPrefetch(this, ordered)(scope)
    }

    /**
     * The text in the target language, or null when the translation fails.
     */
    suspend fun translate(text: String, source: String, target: String): String? {
        val result = CompletableDeferred<String?>()
        val translator = ITranslator(context, object : ITranslator.TranslationCallback {
            override fun translateSuccess(translatedText: String) { result.complete(translatedText) }
            override fun translateFailed() { result.complete(null) }
            override fun downloadSuccess() {}
            override fun downloadFailed() { result.complete(null) }
            override fun downloadCancelled() { result.complete(null) }
        })
        translator.prepareTranslation(text, source, target) ?: return null
        return result.await()
    }
}
