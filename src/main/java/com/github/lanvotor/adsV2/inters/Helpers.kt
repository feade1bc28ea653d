package com.github.lanvotor.adsV2.inters

import android.app.Activity
import android.os.SystemClock
import interstitial.AdState
import interstitial.InterstitialAdController
import interstitial.TimestampedState
import logging.AppLogger

/**
 * Time elapsed since the state was set, or 0 when the state carries no timestamp.
 */
fun AdState.elapsedSinceState(): Long {
    // Only meaningful if the timestamp was also taken from elapsedRealtime, a monotonic clock that
    // keeps counting through deep sleep.
    val currentTime = SystemClock.elapsedRealtime()
    // A state without a timestamp returns 0 before any subtraction.
    val timestamp = (this as? TimestampedState)?.timestamp ?: return 0L
    return currentTime - timestamp
}


/**
 * Logs a message prefixed with the simple name of the controller's activity.
 */
internal fun InterstitialAdController<*, *>.logWithActivityName(message: String) {
    val activityName = getContextActivity().javaClass.simpleName
    AppLogger.log("$activityName -> $message", "ZalteTorInters")
}


/**
 * Checks whether the given activity has the same class as the controller's activity.
 */
internal fun <T, I> InterstitialAdController<T, I>.isActivityEquals(activity: Activity): Boolean {
    // Compares class names, not instances, so a recreated activity of the same class counts as
    // equal.
    return activity.javaClass.name == getContextActivity().javaClass.name
}
