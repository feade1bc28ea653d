/*
 * Calls minDisplay with a fixed 3000 ms minimum display duration.
 */
package com.zaltetor.basecompose.splash

internal suspend fun SplashViewModel.runMainFlowMinDelayJob() {
    minDisplay(minDisplay = 3_000)
}
