/*
 * Acts only for Fragment owners: any other owner, or a fragment with no context, logs nothing.
 * onStart can fire more than once for one dialog, and it logs each time.
 */
package com.alvolor.chattranslator.keyboard.android2022.activities

import analytics.Analytics
import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

/**
 * Logs the rate dialog's showing and closing.
 */
class RateLifecycleObserver : DefaultLifecycleObserver {

    override fun onStart(owner: LifecycleOwner) {
        (owner as? Fragment)?.context?.let { Analytics.get(it).logEvent("rate_dialog_shown", null) }
    }

    override fun onDestroy(owner: LifecycleOwner) {
        (owner as? Fragment)?.context?.let { Analytics.get(it).logEvent("rate_dialog_closed", null) }
    }
}
