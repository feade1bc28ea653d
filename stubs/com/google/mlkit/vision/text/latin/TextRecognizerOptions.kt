// Stand-in for ML Kit (not served for the JVM): the Latin-script recognizer's options.
package com.google.mlkit.vision.text.latin

class TextRecognizerOptions private constructor(val language: String) {

    companion object {
        /** Latin script: tesseract's English model (eng). */
        @JvmField
        val DEFAULT_OPTIONS = TextRecognizerOptions("eng")
    }
}
