/*
 * Keeps the translated text for the translate screen and acts on it. The text changes only through
 * setTranslatedText. The option flag, clipboard copy and speech all read its current value. Speech
 * keeps at most one engine alive: each request shuts down the previous engine, and onCleared shuts
 * down the last one.
 */
package com.rallelix.ui.translate

import android.app.Application
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.speech.tts.TextToSpeech
import android.widget.Toast
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import com.rallelix.R
import java.util.Locale

class TranslateViewModel(application: Application) : AndroidViewModel(application) {

    private val _translatedText = MutableLiveData<String>("")
    private val translatedText: LiveData<String>
        get() = _translatedText
    /**
     * False for the initial empty string and true once non-empty text is set.
     */
    val areOptionsVisible: LiveData<Boolean> = translatedText.map { text ->
        text.isNotEmpty()
    }

    fun copyTextToClipboard() {
        val context = getApplication<Application>().applicationContext
        val clipboard =
            context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // The clip label is empty; only the text matters to the paste target.
        val clip = ClipData.newPlainText("", translatedText.value)
        clipboard.setPrimaryClip(clip)
        Toast.makeText(context, "Text copied!", Toast.LENGTH_SHORT).show()
    }

    /** The engine of the last speak request; shut down when a new one starts or the model is cleared. */
    private var speaker: TextToSpeech? = null

    fun translateTextToSpeech(ttsLang: Locale) {
        val context = getApplication<Application>().applicationContext
        speaker?.shutdown()
        // The text is captured before the engine's asynchronous initialisation, so a
        // setTranslatedText call made meanwhile does not change what gets spoken.
        val text = translatedText.value
        // Declared before construction so the init callback can reach the engine being built. The
        // callback reads it once initialisation reports back.
        var tts: TextToSpeech? = null

        tts = TextToSpeech(context, TextToSpeech.OnInitListener { status ->
            if (status == TextToSpeech.SUCCESS) {
                val result = tts?.setLanguage(ttsLang)
                // Missing voice data or an unsupported language shows a toast, and nothing is
                // spoken.
                if (result == TextToSpeech.LANG_MISSING_DATA ||
                    result == TextToSpeech.LANG_NOT_SUPPORTED) {
                    Toast.makeText(
                        context,
                        context.getString(R.string.speech_lang_not_suppported),
                        Toast.LENGTH_SHORT
                    ).show()
                } else {
                    // QUEUE_FLUSH drops anything this engine still had queued.
                    tts?.speak(text, TextToSpeech.QUEUE_FLUSH, null, null)
                }
            } else {
                Toast.makeText(
                    context,
                    context.getString(R.string.speech_initialization_failed),
                    Toast.LENGTH_SHORT
                ).show()
            }
        })
        speaker = tts
    }

    override fun onCleared() {
        speaker?.shutdown()
    }

    fun setTranslatedText(text: String) {
        _translatedText.value = text
    }
}
