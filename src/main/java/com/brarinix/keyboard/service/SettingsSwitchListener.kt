/*
 * Copies a switch's new state into the service's live flag and into a stored boolean, so the
 * change takes effect at once and also outlasts the session.
 */
package com.brarinix.keyboard.service

import android.content.SharedPreferences
import android.widget.CompoundButton

/**
 * The settings panel's switches, kept in the keyboard's prefs: 0 key sound, 1 vibration.
 */
class SettingsSwitchListener(
    private val service: KeyboardService,
    private val prefs: SharedPreferences,
    private val index: Int,
) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        // Any index other than 0, not only 1, lands in the vibration branch.
        if (index == 0) {
            service.soundOn = isChecked
            prefs.edit().putBoolean("sound", isChecked).apply()
        } else {
            service.vibrationOn = isChecked
            prefs.edit().putBoolean("vibration", isChecked).apply()
        }
    }
}
