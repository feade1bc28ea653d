// Stand-in for ML Kit (not served for the JVM): Translation.getClient. The translator it returns
// hands the work to Debian's apertium, run as a process on a background thread: a language pair is
// available when apertium has its mode installed (for example eng-spa, spa-eng); any other pair
// fails the way a model that cannot be had fails in ML Kit.
package com.google.mlkit.nl.translate

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.mlkit.common.model.DownloadConditions
import com.google.mlkit.common.sdkinternal.MlKitContext

object Translation {

    @JvmStatic
    fun getClient(options: TranslatorOptions): Translator = ApertiumTranslator(options)

    private class ApertiumTranslator(private val options: TranslatorOptions) : Translator {
        @Volatile
        private var closed = false

        override fun downloadModelIfNeeded(conditions: DownloadConditions): Task<Void> =
            Tasks.call(MlKitContext.workExecutor) {
                checkOpen()
                ApertiumEngine.requireMode(options.sourceLanguage, options.targetLanguage)
                null
            }

        override fun translate(input: String): Task<String> =
            Tasks.call(MlKitContext.workExecutor) {
                checkOpen()
                val mode = ApertiumEngine.requireMode(options.sourceLanguage, options.targetLanguage)
                ApertiumEngine.translate(mode, input)
            }

        override fun close() {
            closed = true
        }

        private fun checkOpen() {
            check(!closed) { "Translator has been closed" }
        }
    }
}
