// Stand-in for Google UMP (the consent SDK is not served here): consent is not required. An update
// sets the status to NOT_REQUIRED and reports success on the main thread; ads may then be requested.
package com.google.android.ump

import android.app.Activity

interface ConsentInformation {
    val consentStatus: Int

    fun canRequestAds(): Boolean

    fun requestConsentInfoUpdate(
        activity: Activity,
        params: ConsentRequestParameters,
        onSuccess: OnConsentInfoUpdateSuccessListener,
        onFailure: OnConsentInfoUpdateFailureListener
    )

    fun interface OnConsentInfoUpdateSuccessListener {
        fun onConsentInfoUpdateSuccess()
    }

    fun interface OnConsentInfoUpdateFailureListener {
        fun onConsentInfoUpdateFailure(error: FormError)
    }

    annotation class ConsentStatus {
        companion object {
            const val UNKNOWN = 0
            const val NOT_REQUIRED = 1
            const val REQUIRED = 2
            const val OBTAINED = 3
        }
    }
}
