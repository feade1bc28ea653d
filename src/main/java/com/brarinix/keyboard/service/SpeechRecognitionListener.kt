package com.brarinix.keyboard.service

import android.os.Bundle
import android.speech.RecognitionListener
import android.speech.SpeechRecognizer

/**
 * Shows what is heard in the internal field as it comes, types the final text into the editor and
 * leaves listening mode at the end or on an error.
 */
class SpeechRecognitionListener(private val service: KeyboardService) : RecognitionListener {

    private fun firstResult(results: Bundle?): String? =
        results?.getStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION)?.firstOrNull()

    override fun onPartialResults(partialResults: Bundle?) {
        firstResult(partialResults)?.let { service.userTextField?.setText(it) }
    }

    override fun onResults(results: Bundle?) {
        service.setConversationMode(false)
        firstResult(results)?.let { service.commitTextInput(it) }
    }

    override fun onError(error: Int) {
        service.setConversationMode(false)
    }

    override fun onReadyForSpeech(params: Bundle?) {}
    override fun onBeginningOfSpeech() {}
    override fun onRmsChanged(rmsdB: Float) {}
    override fun onBufferReceived(buffer: ByteArray?) {}
    override fun onEndOfSpeech() {}
    override fun onEvent(eventType: Int, params: Bundle?) {}
}
