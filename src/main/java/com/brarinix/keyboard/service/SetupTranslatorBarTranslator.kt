/*
 * Translates one text with the service's translation helper. It then posts the result to the main
 * looper, so the result text and the translation group are updated on the UI thread.
 */
package com.brarinix.keyboard.service

import android.os.Handler
import android.os.Looper
import android.view.View

internal class SetupTranslatorBarTranslator(
    private val service: KeyboardService,
    private val currentText: String,
    private val sourceMlKit: String,
    private val targetMlKit: String,
) {
    suspend fun run() {
        val translator = service.translationHelper.value
        val transText = translator.translate(currentText, sourceMlKit, targetMlKit)

        val mainHandler = Handler(Looper.getMainLooper())

        mainHandler.post {
            service.resultTextView?.text = transText
            service.lytransleGrp?.visibility = View.VISIBLE
        }


    }
}
