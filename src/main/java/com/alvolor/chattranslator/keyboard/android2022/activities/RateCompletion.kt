package com.alvolor.chattranslator.keyboard.android2022.activities

import android.app.Activity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

/**
 * Observes the rate dialog: once it is gone, the step waiting behind it goes on (unless the activity
 * is finishing), whether or not a rating came.
 */
class RateCompletion(private val activity: Activity, private val proceed: (Boolean) -> Unit) :
    DefaultLifecycleObserver {

    override fun onDestroy(owner: LifecycleOwner) {
        owner.lifecycle.removeObserver(this)
        if (!activity.isFinishing) proceed(false)
    }
}
