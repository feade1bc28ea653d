package com.ixtano

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import com.adapty.models.AdaptyPaywall
import com.github.lanvotor.helper.RemoteConfig

/**
 * Adapty state shared by the onboarding screens: the remote config it reads the keys from, the
 * paywalls loaded so far by id, and the step that runs once no paywall is to be shown.
 */
@SuppressLint("StaticFieldLeak")
object AdaptyManager {

    const val TAG = "AdaptyManager"

    var configHelper: RemoteConfig? = null
    var context: Context? = null
    var activity: Activity? = null
    var lastPaywallId: String = ""
    val paywallCache = HashMap<String, AdaptyPaywall>()

    /** What runs when the paywall step is over; null while nobody waits for it. */
    var onComplete: (() -> Unit)? = null

    /**
     * Ends the paywall step: [onComplete] runs once, and the waiting step is cleared.
     */
    fun complete(onComplete: (() -> Unit)?) {
        this.onComplete = null
        onComplete?.invoke()
    }
}
