/*
 * Delegates to loadPremium with the given access levels and returns its result.
 */
package com.zaltetor.basecompose.splash

import android.content.Context

internal suspend fun SplashViewModel.runMainFlowPremiumJob(
    context: Context,
    accessLevels: List<String>,
) = loadPremium(context, accessLevels)
