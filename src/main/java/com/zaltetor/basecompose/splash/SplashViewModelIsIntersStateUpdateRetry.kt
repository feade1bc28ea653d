package com.zaltetor.basecompose.splash

import ads.InterstitialAdController
import android.util.Log
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first

/** Waits for the ads state, then shows the interstitial if the splash activity is still alive and the ad is loaded. */
internal suspend fun SplashViewModel.isIntersStateUpdateRetry(
        interstitial: InterstitialAdController,
        onCompleted: () -> Unit,
    ) {
        // Wait until the ads state becomes true; no time limit here.
        adsState.first { it }
        // Short pause before touching the activity for the full-screen ad.
        delay(300)
        // Cleared before the finished check, so no return path leaves a retry marked pending.
        hasPendingInterstitialRetry = false
        if (finished.get()) return // splash already finished

        // A full-screen ad needs a live activity; onCompleted still runs so the flow moves on.
        if (interstitial.activity().isFinishing ||
            interstitial.activity().isDestroyed
        ) {
            Log.d(tag, "inters: splash activity gone, skipping background retry")
            onCompleted()
            return
        }

        // The ad may no longer be loaded after waiting; that branch calls onCompleted directly.
        if (interstitial.isLoaded()) {
            Log.d(tag, "inters: resumed, showing the loaded ad")
            showLoadedInterstitial(interstitial, onCompleted)
        } else {
            Log.d(tag, "inters: resumed but ad no longer loaded")
            onCompleted()
        }
    }
