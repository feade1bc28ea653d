/*
 * Decides how leaving the app goes on: either the exit runs through the shared interstitial, or
 * the action runs straight away. It implements the function type, so callers can invoke it like a
 * lambda, as the back handler in MainActivity does with finish(). Whether the ad path is taken
 * depends on the remote ads switch, the show_exit_inters flag and a still-live interstitial
 * builder.
 */
package com.alvolor.chattranslator.keyboard.android2022.activities

import ads.InterstitialEvents
import ads.InterstitialRequestWithCallback
import adstate.AdsState
import androidx.lifecycle.lifecycleScope
import com.github.lanvotor.helper.RemoteConfig
import kotlinx.coroutines.launch

/** Shows the exit interstitial when enabled and loaded, otherwise runs the action directly. */
class ExitPopupCallback(private val activity: MainActivity) : (() -> Unit) -> Unit {
    override fun invoke(onFinished: () -> Unit) {

        // The reference is weak, so the builder may already be collected; a null result sends
        // control to the else branch, which runs the action at once.
        val interstitialsBuilder = AdsState.interstitialRef?.get()

        val showExitInters = RemoteConfig.getInstance(activity).getBoolean("show_exit_inters")
        if (RemoteConfig.getInstance(activity).adsEnabled && showExitInters && interstitialsBuilder != null) {
            val interstitialEvents =
                InterstitialEvents(
                    displayedEvent = "exit_inters_displayed"
                )

            interstitialsBuilder.load(
                InterstitialRequestWithCallback(
                    interstitialEvents
                ) {
                    // The load callback starts the 2.5 s wait in the activity's lifecycleScope, so
                    // if the activity is destroyed first the coroutine is cancelled and onFinished
                    // is not called.
                    activity.lifecycleScope.launch {
                        awaitExitInters(onFinished)
                    }
                },
                interstitialsBuilder.adListener
            )
        } else {
            onFinished()
        }
    }
}
