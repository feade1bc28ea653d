// Stand-in for Google UMP (the consent SDK is not served here): the form type. The stand-in never
// loads one, since consent is not required.
package com.google.android.ump

import android.app.Activity

interface ConsentForm {
    fun show(activity: Activity, onDismissed: OnConsentFormDismissedListener)

    fun interface OnConsentFormDismissedListener {
        fun onConsentFormDismissed(error: FormError?)
    }
}
