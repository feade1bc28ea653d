/*
 * Builds the speech translator's language list and looks up a language by code. Each call builds
 * the list afresh and resolves every title through the context's string resources. findLangModel
 * builds it again on every lookup. It tries an exact code match first, then a match on the part
 * before the hyphen.
 */
package repository

import android.content.Context
import com.rallelix.R
import com.rallelix.model.LangModel

/**
 * The speech translator's languages: code, title (from the speech strings) and flag.
 */
object LangModelRepository {

    /**
     * The order here is the order callers get and also decides the fallback lookup. For example,
     * "en" matches no code exactly, so it takes the first entry whose code starts "en-", which is
     * en-GB because it comes before en-US. English is the only language with region-tagged
     * entries.
     */
    fun getLanguages(context: Context): List<LangModel> = listOf(
        LangModel("ar", context.getString(R.string.speech_arabic), R.drawable.speech_arabic),
        LangModel("en-GB", context.getString(R.string.speech_english_uk), R.drawable.speech_english_uk),
        LangModel("en-US", context.getString(R.string.speech_english_us), R.drawable.speech_english_us),
        LangModel("fr", context.getString(R.string.speech_french), R.drawable.speech_french),
        LangModel("de", context.getString(R.string.speech_german), R.drawable.speech_german),
        LangModel("hi", context.getString(R.string.hindi), R.drawable.speech_hindi),
        LangModel("it", context.getString(R.string.speech_italian), R.drawable.speech_italian),
        LangModel("ja", context.getString(R.string.speech_japanese), R.drawable.speech_japanese),
        LangModel("ml", context.getString(R.string.speech_malayalam), R.drawable.speech_malaysia),
        LangModel("pl", context.getString(R.string.speech_polish), R.drawable.speech_polish),
        LangModel("pt", context.getString(R.string.speech_portuguese), R.drawable.speech_portuguese),
        LangModel("ru", context.getString(R.string.speech_russian), R.drawable.speech_russian),
        LangModel("es", context.getString(R.string.speech_spanish), R.drawable.speech_spain),
        LangModel("tr", context.getString(R.string.speech_turkish), R.drawable.speech_turkish)
    )

    /**
     * The language whose code is the given one, or whose code has it as its language part
     * ("en" finds "en-GB"); null when there is none.
     */
    fun findLangModel(context: Context, code: String): LangModel? =
        getLanguages(context).let { languages ->
            languages.find { it.abbreviation == code }
                ?: languages.find { it.abbreviation.substringBefore("-") == code }
        }
}
