// Stand-in for ML Kit (not served for the JVM): TranslatorOptions, a source and a target language.
package com.google.mlkit.nl.translate

class TranslatorOptions private constructor(val sourceLanguage: String, val targetLanguage: String) {

    class Builder {
        private var source: String? = null
        private var target: String? = null

        fun setSourceLanguage(language: String): Builder = apply { source = language }

        fun setTargetLanguage(language: String): Builder = apply { target = language }

        fun build(): TranslatorOptions = TranslatorOptions(
            requireNotNull(source) { "No source language set" },
            requireNotNull(target) { "No target language set" }
        )
    }
}
