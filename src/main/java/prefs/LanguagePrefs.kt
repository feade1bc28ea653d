package prefs

import android.content.Context
import android.content.SharedPreferences
import com.raltevo.lng.Lang

/**
 * The translation languages chosen in every module (translator spinners, keyboard, hidden
 * messenger): a source and a target index into the Lang list, and the translation models already
 * downloaded for a language pair. The target language is the user's own language.
 */
class LanguagePrefs private constructor(context: Context) {

    private val appContext = context.applicationContext

    private val prefs: SharedPreferences =
        appContext.getSharedPreferences("language_prefs", Context.MODE_PRIVATE)

    /** Source language code, for example "en". */
    val sourceLang: String
        get() = langAt(getSourceIndex()).getLngCode()

    /** Target language code, for example "es". */
    val targetLang: String
        get() = langAt(getTargetIndex()).getLngCode()

    /** The code of the user's language, the target language. */
    val languageCode: String
        get() = targetLang

    val srcIndex: Int
        get() = getSourceIndex()

    val targetIndex: Int
        @JvmName("targetIndexValue")
        get() = getTargetIndex()

    fun getSourceIndex(): Int = prefs.getInt(KEY_SOURCE_INDEX, DEFAULT_SOURCE_INDEX)

    fun setSourceIndex(index: Int) {
        prefs.edit().putInt(KEY_SOURCE_INDEX, index).apply()
    }

    fun getTargetIndex(): Int = prefs.getInt(KEY_TARGET_INDEX, DEFAULT_TARGET_INDEX)

    fun setTargetIndex(index: Int) {
        prefs.edit().putInt(KEY_TARGET_INDEX, index).apply()
    }

    fun setSrcIndex(index: Int) = setSourceIndex(index)

    fun getLanguageIndex(): Int = getTargetIndex()

    fun getSourceName(): String = appContext.getString(langAt(getSourceIndex()).country)

    fun getTargetName(): String = appContext.getString(langAt(getTargetIndex()).country)

    /**
     * True when the model of the pair was saved, under either direction ("en_es" or "es_en").
     */
    fun isModelDownloaded(sourceTarget: String, targetSource: String): Boolean {
        val models = prefs.getStringSet(KEY_MODELS, emptySet()) ?: emptySet()
        return models.contains(sourceTarget) || models.contains(targetSource)
    }

    fun saveModel(sourceTarget: String, targetSource: String) {
        val models = HashSet(prefs.getStringSet(KEY_MODELS, emptySet()) ?: emptySet())
        models.add(sourceTarget)
        models.add(targetSource)
        prefs.edit().putStringSet(KEY_MODELS, models).apply()
    }

    private fun langAt(index: Int): Lang = Lang.entries[index]

    companion object {
        private const val KEY_SOURCE_INDEX = "source_index"
        private const val KEY_TARGET_INDEX = "target_index"
        private const val KEY_MODELS = "downloaded_models"

        /** English, the first source language. */
        private val DEFAULT_SOURCE_INDEX = Lang.English.ordinal

        /** Spanish, the first target language. */
        private val DEFAULT_TARGET_INDEX = Lang.Spanish.ordinal

        @JvmStatic
        operator fun get(context: Context): LanguagePrefs = LanguagePrefs(context)

        @JvmStatic
        fun getInstance(context: Context): LanguagePrefs = get(context)

        @JvmStatic
        fun getPrefs(context: Context): LanguagePrefs = get(context)
    }
}
