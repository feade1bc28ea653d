package translate

import android.content.Context
import com.raltevo.ITranslator

/**
 * Translates a text with the translator engine, from the source to the target language kept in
 * the language prefs.
 */
object TranslateHelper {

    object TranslateRequest {

        /**
         * The result comes back through the callback: translateSuccess with the translated text or
         * translateFailed.
         */
        @JvmStatic
        fun translate(context: Context, text: String, callback: ITranslator.TranslationCallback) {
            ITranslator.instance(context, callback).prepareTranslation(text)
        }
    }
}
