package com.raltevo

/**
 * The hidden messenger's view of the translator's callbacks: a translation arrives as the only
 * suggestion, a downloaded model as onDownloaded (the engine's callback names no language), a
 * failed or cancelled translation as onFailure and a failed model download (the download needs the
 * network) as onNoNetwork.
 */
interface TranslationListener : ITranslator.TranslationCallback {
    fun onInitialized()
    fun onFailure()
    fun onNoNetwork()
    fun onSuggestions(suggestions: List<String>?)
    fun onDownloaded(language: String?)

    override fun translateSuccess(translatedText: String) {
        onSuggestions(listOf(translatedText))
    }

    override fun translateFailed() {
        onFailure()
    }

    override fun downloadSuccess() {
        onDownloaded(null)
    }

    override fun downloadFailed() {
        onNoNetwork()
    }

    override fun downloadCancelled() {
        onFailure()
    }
}
