// Stand-in for ML Kit (not served for the JVM): IdentifiedLanguage, one guess of a text's language.
package com.google.mlkit.nl.languageid

class IdentifiedLanguage(val languageTag: String, val confidence: Float)
