package com.zaltetor.basecompose.splash

import kotlinx.coroutines.Job
import logging.AppLogger

internal suspend fun SplashViewModel.startOuterTimeoutJob(
    effectiveSplashTimeout: Long,
    timeStart: Long,
    mainFlowJob: Job,
    timerJob: Job,
) {
    // Waits the whole timeout, then the gate, before deciding whether the flow overran.
    minDisplay(effectiveSplashTimeout)
    waitUntilGate()

    // Check if flow finished normally before the timeout.
    if (finished.get()) return

    val timeTakenMs = System.currentTimeMillis() - timeStart
    AppLogger.logError(
        "splash: flow timed out after ${timeTakenMs}ms (timeout=${effectiveSplashTimeout}ms)",
        "SplashViewModel",
    )

    // Cancel the main flow job and release the splash screen.
    mainFlowJob.cancel()
    progress.emit(100)
    // compareAndSet emits finishEvent only once, even if the main flow finishes at the same
    // moment.
    if (finished.compareAndSet(false, true)) {
        finishEvent.emit(loadedMap)
    }
    splashFinished = true
    timerJob.cancel()
}
