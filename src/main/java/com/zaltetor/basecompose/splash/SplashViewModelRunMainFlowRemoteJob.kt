/*
 * Delegates to loadRemote and passes along the flow's start timestamp.
 */
package com.zaltetor.basecompose.splash

import android.content.Context

internal suspend fun SplashViewModel.runMainFlowRemoteJob(
    context: Context,
    timeStart: Long,
) {
    loadRemote(context, timeStart)
}
