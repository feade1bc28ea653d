/*
 * Launch target for the main splash flow. It forwards every argument, unchanged and in the same
 * order, to runMainFlow, so start's launch stays a single call.
 */
package com.zaltetor.basecompose.splash

import android.content.Context
import com.zaltetor.basecompose.splash.AdsInitAction
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

internal suspend fun SplashViewModel.startMainFlowJob(
    scope: CoroutineScope,
    context: Context,
    accessLevels: List<String>,
    timerJob: Job,
    timeStart: Long,
    deviceId: ((String) -> Unit)?,
    onInitAds: AdsInitAction?,
    onLoadInters: () -> Unit,
) = runMainFlow(
    scope,
    context,
    accessLevels,
    timerJob,
    timeStart,
    deviceId,
    onInitAds,
    onLoadInters,
)
