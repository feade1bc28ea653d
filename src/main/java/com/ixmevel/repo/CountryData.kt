package com.ixmevel.repo

import com.ixmevel.R
import com.ixmevel.model.Country

/**
 * The languages of the phrasebook: the keys of a phrase's and a category's translations, with the
 * name and flag the language sheet shows (the app's speech translator has both).
 */
object CountryData {
    val countrys = listOf(
        Country("en", R.string.speech_english_us, R.drawable.speech_english_us),
        Country("es", R.string.speech_spanish, R.drawable.speech_spain),
        Country("fr", R.string.speech_french, R.drawable.speech_french),
        Country("de", R.string.speech_german, R.drawable.speech_german),
        Country("it", R.string.speech_italian, R.drawable.speech_italian),
        Country("pt", R.string.speech_portuguese, R.drawable.speech_portuguese),
        Country("ru", R.string.speech_russian, R.drawable.speech_russian),
        Country("tr", R.string.speech_turkish, R.drawable.speech_turkish),
        Country("pl", R.string.speech_polish, R.drawable.speech_polish),
        Country("ja", R.string.speech_japanese, R.drawable.speech_japanese),
        Country("ar", R.string.speech_arabic, R.drawable.speech_arabic),
        Country("hi", R.string.hindi, R.drawable.speech_hindi),
    )

    /**
     * An unknown code gives the first language.
     */
    fun byLng(lng: String?): Country = countrys.firstOrNull { it.lng == lng } ?: countrys[0]
}
