package common

import java.util.Locale

/**
 * The keyboard's language code ("fr") of an English language name ("French"); English when the
 * name is unknown.
 */
fun String?.toKeyboardLanguage(): String =
    Locale.getAvailableLocales().firstOrNull { it.getDisplayLanguage(Locale.ENGLISH) == this }?.language ?: "en"
