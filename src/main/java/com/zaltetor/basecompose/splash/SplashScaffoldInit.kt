/*
 * Prepares the splash screen before its view model starts: it gives the view model the activity,
 * configures the window through a controller chosen by API level, logs an analytics event, and
 * resets the shared timestamp and sound cache.
 */
package com.zaltetor.basecompose.splash

import Re.b_2
import analytics.AnalyticsLogger
import android.app.Activity
import android.content.Context
import android.os.Build
import android.view.View
import androidx.core.view.P0_2
import androidx.core.view.Q0_2
import androidx.core.view.R0_2
import androidx.core.view.S0_2
import androidx.core.view.SoftwareKeyboardControllerCompat
import androidx.core.view.h0_2
import com.github.lanvotor.intro.SplashViewModel
import data.EmojiSoundsDao
import java.lang.ref.WeakReference
import timing.TimeTracker

internal fun SplashScaffoldInit(
    context: Context,
    splashViewModel: SplashViewModel,
    isOnboardingCompleted: () -> Boolean,
    deviceId: b_2,
    accessLevels: List<String>,
    initApplovin: b_2,
    loadAndShowS1: () -> Unit
) {
    // The reference is weak, so the view model does not keep the activity alive.
    if (context is Activity) {
        splashViewModel.activityRef = WeakReference(context)
    }
    if (context is Activity) {
        // Set up the system bar insets of the splash window
        h0_2.o(context.window, false)
        val window = context.window
        val view = context.window.decorView.findViewById<View>(android.R.id.content)
        val keyboardController = SoftwareKeyboardControllerCompat(view)
        val sdk = Build.VERSION.SDK_INT
        // Picks the controller class by API level: 35 and up, then 30 and up, then 26 and up, else
        // the fallback. For example, API 31 gets R0_2.
        val insetsController: h0_2 = if (sdk >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
            S0_2(window, keyboardController)
        } else if (sdk >= Build.VERSION_CODES.R) {
            R0_2(window, keyboardController)
        } else if (sdk >= Build.VERSION_CODES.O) {
            Q0_2(window, keyboardController)
        } else {
            P0_2(window, keyboardController)
        }

        insetsController.i(2)
        insetsController.p(2)
    }


    AnalyticsLogger.logEvent(context, "intro_page_seen", null)
    TimeTracker.lastTimestamp = 0L


    // The DAO is created only once. Later splash runs reuse that instance, but its cache is still
    // cleared below.
    if (EmojiSoundsDao.instance == null) {
        EmojiSoundsDao.instance = EmojiSoundsDao(context)
    }
    EmojiSoundsDao.instance!!.cache.clear()
    isOnboardingCompleted()
    // Runs last, so the activity reference, the timestamp reset and the cache clearing are all
    // done before the view model starts.
    splashViewModel.start(context, deviceId, accessLevels, initApplovin, loadAndShowS1)
}
