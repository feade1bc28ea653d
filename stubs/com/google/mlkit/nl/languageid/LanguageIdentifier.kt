// Stand-in for ML Kit (not served for the JVM): LanguageIdentifier. The work goes to the language
// detector of com.optimaize.languagedetector (n-gram profiles of 70 languages), on a background
// thread; like ML Kit it answers "und" when no language reaches the confidence threshold.
package com.google.mlkit.nl.languageid

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.mlkit.common.sdkinternal.MlKitContext
import com.optimaize.langdetect.LanguageDetector
import com.optimaize.langdetect.LanguageDetectorBuilder
import com.optimaize.langdetect.ngram.NgramExtractors
import com.optimaize.langdetect.profiles.LanguageProfileReader
import com.optimaize.langdetect.text.CommonTextObjectFactories

class LanguageIdentifier internal constructor(private val confidenceThreshold: Float) {

    fun identifyPossibleLanguages(text: String): Task<List<IdentifiedLanguage>> =
        Tasks.call(MlKitContext.workExecutor) {
            val textObject = CommonTextObjectFactories.forDetectingShortCleanText().forText(text)
            val found = if (text.isBlank()) emptyList() else detector().getProbabilities(textObject)
                .filter { it.probability >= confidenceThreshold }
                .map { IdentifiedLanguage(it.locale.language, it.probability.toFloat()) }
            found.ifEmpty { listOf(IdentifiedLanguage(UNDETERMINED_LANGUAGE_TAG, 1f)) }
        }

    companion object {
        const val UNDETERMINED_LANGUAGE_TAG = "und"

        @Volatile
        private var detector: LanguageDetector? = null

        /** Built once: reading the profiles takes seconds. */
        private fun detector(): LanguageDetector =
            detector ?: synchronized(this) {
                detector ?: LanguageDetectorBuilder.create(NgramExtractors.standard())
                    .withProfiles(LanguageProfileReader().readAllBuiltIn())
                    .build()
                    .also { detector = it }
            }
    }
}
