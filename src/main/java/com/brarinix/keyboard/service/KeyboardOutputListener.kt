package com.brarinix.keyboard.service

import com.brarinix.model.KeyboardFeatures
import java.util.Locale
import kotlinx.coroutines.runBlocking

/**
 * The background part of updateSuggestions: for TRANSLATE, the text is translated on the device
 * from the source into the target language and shown as the result.
 */
class KeyboardOutputListener(private val service: KeyboardService, private val type: KeyboardFeatures) : Runnable {

    override fun run() {
        if (type != KeyboardFeatures.TRANSLATE || service.placeholderText.isBlank()) return
        val source = mlKitCode(service.currentSourceLanguage.code) ?: return
        val target = mlKitCode(service.currentTargetLanguage.code) ?: return
        runBlocking { SetupTranslatorBarTranslator(service, service.placeholderText, source, target).run() }
    }

    /** "French" -> "fr": the language whose English name the code is. */
    private fun mlKitCode(name: String?): String? =
        Locale.getAvailableLocales().firstOrNull { it.getDisplayLanguage(Locale.ENGLISH) == name }?.language
}
