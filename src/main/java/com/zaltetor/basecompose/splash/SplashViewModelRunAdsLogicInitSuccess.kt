/*
 * Turns the callback-based ads initializer into a suspend call. It suspends until the listener
 * passed to onInitAds fires, or resumes at once when onInitAds is null.
 */
package com.zaltetor.basecompose.splash

import android.util.Log
import com.zaltetor.basecompose.splash.AdsInitAction
import com.zaltetor.basecompose.splash.AdsInitListener
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

internal suspend fun SplashViewModel.runAdsLogicInitSuccess(
    onInitAds: AdsInitAction?,
    adsInitStartTime: Long,
) = suspendCancellableCoroutine<Unit> { continuation ->
    if (onInitAds != null) {
        onInitAds(
            AdsInitListener {
                Log.d(tag, "ads: initialized after ${System.currentTimeMillis() - adsInitStartTime}ms")
                // The isActive check ignores a listener call that arrives late, after a timeout
                // has cancelled this wait, or a second call.
                if (continuation.isActive) continuation.resume(Unit)
            },
        )
    } else {
        Log.d(tag, "ads: initialization skipped (onInitAds is null)")
        if (continuation.isActive) continuation.resume(Unit)
    }
}
