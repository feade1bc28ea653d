package com.brarinix.keyboard.helpers

import android.content.Context
import com.brarinix.model.KeyboardFeatures
import com.brarinix.model.SubMenu
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

/**
 * The keyboard's session across its screens and its input method: the translator and the
 * languages whose models are fetched ahead (ML Kit codes, in the order given).
 */
class KeyboardSessionManager private constructor() {

    var translator: MlKitTranslator? = null
        private set
    private var languages: List<String> = defaultLanguages
    private val scope = CoroutineScope(Dispatchers.Main + SupervisorJob())

    fun attach(context: Context) {
        if (translator == null) {
            translator = MlKitTranslator(context.applicationContext)
        }
    }

    /**
     * Keeps the languages and fetches their models once a context is attached.
     */
    fun setLanguages(codes: Array<String>) {
        languages = codes.distinct()
        val current = translator ?: return
        scope.launch { current.prefetch(languages, scope) }
    }

    companion object {
        val defaultLanguages = listOf("en", "es", "fr")

        private val instance = KeyboardSessionManager()

        fun getInstance() = instance

        /**
         * The saved translate languages of the input method (prefs kb_settings), English into
         * French until the user picks others.
         */
        fun sourceLanguage(context: Context): SubMenu = savedLanguage(context, "translate_source_lang", SubMenu.CODE_EN)

        fun targetLanguage(context: Context): SubMenu = savedLanguage(context, "translate_target_lang", SubMenu.CODE_FR)

        private fun savedLanguage(context: Context, key: String, default: String): SubMenu {
            val code = context.getSharedPreferences("kb_settings", Context.MODE_PRIVATE).getString(key, default)
            val languages = KeyboardFeatures.TRANSLATE.subMenus()
            return languages.firstOrNull { it.code == code } ?: languages.first { it.code == default }
        }
    }
}
