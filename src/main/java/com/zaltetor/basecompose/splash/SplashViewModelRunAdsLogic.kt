/*
 * Initializes ads under a 12-second limit, then waits for the gate, loads the interstitial and
 * resumes the caller's continuation. On timeout it logs the elapsed time and resumes at once,
 * without loading the interstitial.
 */
package com.zaltetor.basecompose.splash

import android.util.Log
import com.zaltetor.basecompose.splash.AdsInitAction
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.withTimeoutOrNull
import logging.AppLogger
import kotlin.coroutines.resume
import kotlin.time.Duration.Companion.milliseconds

internal suspend fun SplashViewModel.runAdsLogic(
    continuation: CancellableContinuation<Unit>,
    onLoadInters: () -> Unit,
    onInitAds: AdsInitAction?,
) {
    val adsInitStartTime = System.currentTimeMillis()
    Log.d(tag, "ads: starting initialization")

    // The block yields Unit, so withTimeoutOrNull returns null only when the 12 seconds run out.
    val isInitSuccess =
        withTimeoutOrNull(12_000L.milliseconds) {
            runAdsLogicInitSuccess(onInitAds, adsInitStartTime)
        } != null

    if (!isInitSuccess) {
        val elapsed = System.currentTimeMillis() - adsInitStartTime
        AppLogger.logWarning("ads: initialization timed out or failed after ${elapsed}ms", "SplashViewModel")
        // The isActive check skips a continuation that is already resumed or cancelled.
        if (continuation.isActive) continuation.resume(Unit)
        return
    }

    waitUntilGate()
    loadInters(onLoadInters)
    if (continuation.isActive) continuation.resume(Unit)
}
