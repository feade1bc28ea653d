// Stand-in for ML Kit (not served for the JVM): TranslateRemoteModel, the translation model of one
// language.
package com.google.mlkit.nl.translate

import com.google.mlkit.common.model.RemoteModel

class TranslateRemoteModel internal constructor(val language: String) :
    RemoteModel("translate_$language")
