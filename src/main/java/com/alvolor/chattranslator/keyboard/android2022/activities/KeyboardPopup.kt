package com.alvolor.chattranslator.keyboard.android2022.activities

import android.app.Activity
import androidx.core.util.Consumer
import com.github.lanvotor.helper.RemoteConfig

/**
 * Runs when the keyboard's paywall popup closes: the user may go on with the AI keyboard only as a
 * paid user (ads switched off by the purchase).
 */
class KeyboardPopup(private val activity: Activity, private val action: Consumer<Boolean>?) : () -> Unit {
    override fun invoke() {
        action?.accept(!RemoteConfig.getInstance(activity).isAdsEnabled())
    }
}
