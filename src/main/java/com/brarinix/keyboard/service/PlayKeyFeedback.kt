/*
 * Plays key-press feedback: the standard keypress sound at volume 0.3 when soundOn, then a 15 ms
 * vibration when vibrationOn. On Android 12 and later the vibrator comes from VibratorManager, and
 * before that from the Vibrator service; if none is found, nothing vibrates.
 */
package com.brarinix.keyboard.service

import android.content.Context
import android.media.AudioManager
import android.os.Build
import android.os.VibrationEffect
import android.os.Vibrator
import android.os.VibratorManager

internal fun KeyboardService.playKeyFeedback() {
    if (soundOn) {
        val audioManager = getSystemService(Context.AUDIO_SERVICE) as AudioManager
        audioManager.playSoundEffect(AudioManager.FX_KEYPRESS_STANDARD, 0.3f)
    }

    if (!vibrationOn) return
    val vibrator = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
        getSystemService(VibratorManager::class.java)?.defaultVibrator
    } else {
        getSystemService(Vibrator::class.java)
    }

    // VibrationEffect needs API 26, so older devices use the deprecated duration overload.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        vibrator?.vibrate(VibrationEffect.createOneShot(15, VibrationEffect.DEFAULT_AMPLITUDE))
    } else {
        @Suppress("DEPRECATION")
        vibrator?.vibrate(15)
    }
}
