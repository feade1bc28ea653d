/*
 * Drives one splash session inside a single coroutineScope. It increments the stored session
 * counter, picks a timeout, then runs the main flow alongside a safety-timeout guard. The main
 * flow receives the timer job and the start time. start returns once the main flow completes,
 * after cancelling the guard.
 */
package com.zaltetor.basecompose.splash

import android.content.Context
import android.util.Log
import com.zaltetor.basecompose.splash.AdsInitAction
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import premium.PremiumStatus
import storage.SharedPrefsStore

suspend fun SplashViewModel.start(
        context: Context,
        accessLevels: List<String>,
        deviceId: ((String) -> Unit)?,
        onInitAds: AdsInitAction?,
        onLoadInters: () -> Unit,
    ) = coroutineScope {
        val timeStart = System.currentTimeMillis()
        // Increment the stored session counter.
        val sharedPrefsStore = SharedPrefsStore.getInstance(context)
        val prefs = sharedPrefsStore.prefs
        val sessionCountKey = sharedPrefsStore.sessionCountKey
        val sessionCount = prefs.getInt(sessionCountKey, 0)
        prefs.edit().putInt(sessionCountKey, sessionCount + 1).apply()

        // Premium users with at least one true entry in loadedMap get 3000 ms; everyone else gets
        // 60000 ms.
        val effectiveSplashTimeout =
            if (premiumState.value.status == PremiumStatus.PREMIUM && loadedMap.values.any { it }) {
                3_000L
            } else {
                60_000L
            }

        Log.d(tag, "splash: current timeout set to $effectiveSplashTimeout")

        val timerJob = startTimer(this, effectiveSplashTimeout)

        val mainFlowJob = launch {
            startMainFlowJob(this, context, accessLevels, timerJob, timeStart, deviceId, onInitAds, onLoadInters)
        }

        // === SAFETY TIMEOUT JOB ===
        // If the main flow has not finished within the timeout, this guard cancels mainFlowJob
        // and releases the splash.
        val outerTimeoutJob = launch {
            startOuterTimeoutJob(effectiveSplashTimeout, timeStart, mainFlowJob, timerJob)
        }

        mainFlowJob.join()
        // Cancelling the guard stops it from acting after a normal finish. If it does run, the
        // guard also returns early when finished is already set.
        outerTimeoutJob.cancel()
    }
