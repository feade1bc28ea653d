// Stand-in for Google UMP (the consent SDK is not served here): consent is not required, so the
// consent information reports NOT_REQUIRED after an update and no form is ever available.
package com.google.android.ump

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper

object UserMessagingPlatform {

    private val mainHandler = Handler(Looper.getMainLooper())

    private val consentInformation = object : ConsentInformation {
        @Volatile
        override var consentStatus: Int = ConsentInformation.ConsentStatus.UNKNOWN

        override fun canRequestAds(): Boolean =
            consentStatus == ConsentInformation.ConsentStatus.NOT_REQUIRED ||
                consentStatus == ConsentInformation.ConsentStatus.OBTAINED

        override fun requestConsentInfoUpdate(
            activity: Activity,
            params: ConsentRequestParameters,
            onSuccess: ConsentInformation.OnConsentInfoUpdateSuccessListener,
            onFailure: ConsentInformation.OnConsentInfoUpdateFailureListener
        ) {
            // Every update sets NOT_REQUIRED, ignoring params and its debug geography, and never
            // calls onFailure; Google UMP asks its server, where a debug EEA geography can give
            // REQUIRED.
            consentStatus = ConsentInformation.ConsentStatus.NOT_REQUIRED
            mainHandler.post { onSuccess.onConsentInfoUpdateSuccess() }
        }
    }

    @JvmStatic
    fun getConsentInformation(context: Context): ConsentInformation = consentInformation

    @JvmStatic
    fun loadConsentForm(
        context: Context,
        onSuccess: OnConsentFormLoadSuccessListener,
        onFailure: OnConsentFormLoadFailureListener
    ) {
        mainHandler.post {
            onFailure.onConsentFormLoadFailure(
                FormError(FormError.ErrorCode.INVALID_OPERATION, "No available form: consent is not required.")
            )
        }
    }

    fun interface OnConsentFormLoadSuccessListener {
        fun onConsentFormLoadSuccess(form: ConsentForm)
    }

    fun interface OnConsentFormLoadFailureListener {
        fun onConsentFormLoadFailure(error: FormError)
    }
}
