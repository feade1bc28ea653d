// Stand-in for the Adjust SDK (attribution is not served here): its listener types.
package com.adjust.sdk

import android.net.Uri

fun interface OnAttributionChangedListener {
    fun onAttributionChanged(attribution: AdjustAttribution)
}

fun interface OnDeferredDeeplinkResponseListener {
    fun launchReceivedDeeplink(deeplink: Uri?): Boolean
}
