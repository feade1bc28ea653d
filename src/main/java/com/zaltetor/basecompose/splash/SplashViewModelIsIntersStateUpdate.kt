/*
 * Marks the splash finished, waits for the ads state, then shows the loaded interstitial.
 */
package com.zaltetor.basecompose.splash

import ads.InterstitialAdController

internal suspend fun SplashViewModel.isIntersStateUpdate(
    interstitial: InterstitialAdController,
    onCompleted: () -> Unit,
) {
    splashFinished = true
    waitForAdsState()

    showLoadedInterstitial(interstitial, onCompleted)
}
