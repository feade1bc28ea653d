/*
 * Collects the view model's navigation flow and passes customIntent to onNavigate whenever HOME is
 * emitted; it ignores every other target.
 */
package com.zaltetor.basecompose.splash

import Re.b_2
import android.content.Context
import android.content.Intent
import com.github.lanvotor.intro.SplashViewModel

internal suspend fun SplashScaffoldNavigate(
    splashViewModel: SplashViewModel,

    onNavigate: b_2,
    customIntent: Intent?,
    context: Context
) {
    // Suspends until the flow completes.
    splashViewModel.navigation.collect { target ->
        if (target == SplashViewModel.Companion.Navigation.HOME) {
            onNavigate(customIntent)
        }
    }
}
