/*
 * Reacts to interstitial state changes during the intro. A ready ad is shown with proceedToNext as
 * its completion. Dismissal, skip, or any failure other than the activity being in the background
 * moves the intro on. A background failure only logs and waits for a later state, and unlisted
 * states are ignored.
 */
package com.github.lanvotor.intro

import interstitial.InterstitialDismissed
import interstitial.InterstitialErrors
import interstitial.InterstitialEvents
import interstitial.InterstitialFailed
import interstitial.InterstitialReady
import interstitial.InterstitialSkipped
import interstitial.InterstitialState
import interstitial.ShowInterstitialRequest
import logging.Logger

internal fun ZaltetorIntroActivityV2.handleInterstitialState(state: InterstitialState) {
    when (state) {
        is InterstitialReady -> {
            Logger.debug("Interstitial Ready", "IntroActivityLog")
            // With no controller nothing is shown, so the intro waits for another state.
            interstitialController?.let { controller ->
                controller.show(
                    ShowInterstitialRequest(
                        InterstitialEvents("splash_inters_failed", "splash_inters_displayed", 1),
                        this::proceedToNext,
                        1,
                    ),
                    controller.options,
                )
            }
        }

        is InterstitialFailed ->
            when (state.error) {
                InterstitialErrors.ACTIVITY_IN_BACKGROUND -> {
                    Logger.info("Interstitial: activity in background, waiting", "IntroActivityLog")
                }

                else -> {
                    Logger.error("Interstitial Error: ${state.error}", "IntroActivityLog")
                    proceedToNext()
                }
            }

        is InterstitialDismissed, InterstitialSkipped -> {
            Logger.debug("Interstitial dismissed or skipped", "IntroActivityLog")
            proceedToNext()
        }

        else -> {}
    }
}
