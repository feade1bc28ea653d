package com.github.lanvotor.update

import androidx.fragment.app.FragmentActivity
import com.github.lanvotor.helper.ZalteTorConfigApp

/**
 * Tells, on the activity's UI thread, whether the remote config values can be edited: true once
 * the in-app values are loaded and the activity is still running.
 */
class PrefsHelper(fa: FragmentActivity, callback: (Boolean) -> Unit) {
    init {
        fa.runOnUiThread {
            callback(!fa.isFinishing && !fa.isDestroyed && ZalteTorConfigApp.getRemoteConfigMap() != null)
        }
    }
}
