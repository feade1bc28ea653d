// Stand-in for Google UMP (the consent SDK is not served here): the parameters of a consent
// information update.
package com.google.android.ump

class ConsentRequestParameters private constructor(val consentDebugSettings: ConsentDebugSettings?) {
    class Builder {
        private var consentDebugSettings: ConsentDebugSettings? = null

        fun setConsentDebugSettings(settings: ConsentDebugSettings?): Builder {
            consentDebugSettings = settings
            return this
        }

        fun build(): ConsentRequestParameters = ConsentRequestParameters(consentDebugSettings)
    }
}
