/*
 * Persists a first-run flag and the two selected language abbreviations as delegated preference
 * properties, with defaults of true, en-GB and es.
 */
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
    var setSelectedLangAbbreviation by booleanKey("setSelectedLangAbbreviation").withDefault(true)
    var firstSelectedLangAbbreviation by stringKey("firstSelectedLangAbbreviation").withDefault("en-GB")
    var secondSelectedLangAbbreviation by stringKey("secondSelectedLangAbbreviation").withDefault("es")
}
