// Stand-in for ML Kit (not served for the JVM): LanguageIdentification.getClient, with ML Kit's
// default threshold for possible languages: every guess of 0.01 or more is kept.
package com.google.mlkit.nl.languageid

object LanguageIdentification {

    private const val POSSIBLE_LANGUAGES_THRESHOLD = 0.01f

    @JvmStatic
    fun getClient(): LanguageIdentifier = LanguageIdentifier(POSSIBLE_LANGUAGES_THRESHOLD)
}
