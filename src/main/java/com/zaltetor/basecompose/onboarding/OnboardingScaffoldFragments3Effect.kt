/*
 * Prepares the screen for onboarding, records entry, and starts an interstitial ad request. It
 * first hides the navigation bar when the context is an Activity, then logs "user_in_onboarding".
 * It then asks the optional interstitial controller to show an ad with onboarding-specific event
 * names and the "timeout_onboarding" key. isAdCompletedState is passed into the callback object
 * built for that show call.
 */
package com.zaltetor.basecompose.onboarding

import ads.AdEventNames
import ads.InterstitialAdController
import ads.InterstitialShowRequest
import analytics.EventLogger
import android.app.Activity
import android.content.Context
import android.os.Build
import android.view.View
import android.view.WindowInsets
import androidx.compose.foundation.text.q_2
import androidx.compose.runtime.MutableState
import androidx.core.view.F0_2

private suspend fun onboardingScaffoldFragments3Effect(
    context: Context,
    inters: InterstitialAdController?,
    isAdCompletedState: MutableState<Boolean>,
) {
    /* Immersive HIDE nav bar au lancement */
    val activity = context as? Activity
    // Only an Activity has a window to change. Any other context skips bar hiding but still logs
    // and requests the ad.
    if (activity != null) {
        // API 30 and later use the window's WindowInsetsController. Older versions fall back to
        // the deprecated systemUiVisibility flags.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val insetsController = activity.window.insetsController
            // The insets controller can be null, in which case nothing is hidden on this path.
            if (insetsController != null) {
                insetsController.hide(WindowInsets.Type.navigationBars())
                F0_2.s(insetsController)
            }
        } else {
            // immersive sticky, layout stable, hidden navigation
            activity.window.decorView.systemUiVisibility =
                View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
        }
    }
    EventLogger.logEvent(context, "user_in_onboarding", null)
    // A null controller means no ad is requested, though the onboarding event has already been
    // logged above.
    inters?.show(
        InterstitialShowRequest(
            AdEventNames(
                "onboarding_inters_loaded",
                "onboarding_inters_failed",
                "onboarding_inters_displayed"
            ),
            "timeout_onboarding"
        ),
        q_2(12, isAdCompletedState, context)
    )
}
