package com.rallelix.helper

import android.content.Context
import p9.PrefsHelper
import p9.booleanKey
import p9.stringKey
import r9.withDefault

class LangPreferences(
    context: Context
) : PrefsHelper(
    context = context
) {
    /**
     * Starts true so SpeechMainActivity applies locale-based languages once, then clears it.
     */
    var setSelectedLangAbbreviation by booleanKey("setSelectedLangAbbreviation").withDefault(true)
    var firstSelectedLangAbbreviation by stringKey("firstSelectedLangAbbreviation").withDefault("en-GB")
    var secondSelectedLangAbbreviation by stringKey("secondSelectedLangAbbreviation").withDefault("es")

    // Call forms of the two properties used by the language screens.
    @JvmName("firstSelectedLangAbbreviation") fun getFirstSelectedLangAbbreviation() = firstSelectedLangAbbreviation
    @JvmName("secondSelectedLangAbbreviation") fun getSecondSelectedLangAbbreviation() = secondSelectedLangAbbreviation
    @JvmName("firstSelectedLangAbbreviationOf") fun setFirstSelectedLangAbbreviation(abb: String) { firstSelectedLangAbbreviation = abb }
    @JvmName("secondSelectedLangAbbreviationOf") fun setSecondSelectedLangAbbreviation(abb: String) { secondSelectedLangAbbreviation = abb }
    fun getFirstSelectedLangAbbreviation2() = firstSelectedLangAbbreviation
    fun getSecondSelectedLangAbbreviation2() = secondSelectedLangAbbreviation
}
