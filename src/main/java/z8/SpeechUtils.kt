package z8

import android.content.Context

/**
 * The speak button of the lock-screen word cards: reads the card's text aloud with TextToSpeech in
 * the engine's default language.
 */
object SpeechUtils {

    @JvmStatic
    fun speak(context: Context?, text: String) {
        context ?: return
        voice.VoiceManager.speak(context, text, null)
    }
}
