// Stand-in for ML Kit (not served for the JVM): TranslateLanguage, the language codes the app names.
package com.google.mlkit.nl.translate

object TranslateLanguage {
    const val ENGLISH = "en"
    const val SPANISH = "es"
}
