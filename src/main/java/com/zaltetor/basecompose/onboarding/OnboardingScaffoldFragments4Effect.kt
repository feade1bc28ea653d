/*
 * Requests the app config when the context is an Activity whose application is a ConfigProvider.
 * Then, if d_2.a returns true for that activity, calls d_2.g with OnboardingCallbacks(10).
 */
package com.zaltetor.basecompose.onboarding

import android.app.Activity
import android.content.Context
import appconfig.ConfigProvider
import com.bumptech.glide.d_2
import com.github.lanvotor.onboarding.OnboardingCallbacks
import constants.AppConstants

private suspend fun onboardingScaffoldFragments4Effect(context: Context) {
    val appHandler = (context as? Activity)?.application as? ConfigProvider
    appHandler?.provideConfig()

    (context as? Activity)?.let { act ->
        val cfg = AppConstants.KEY
        if (d_2.a(act)) {
            d_2.g(act, OnboardingCallbacks(10))
        }
    }
}
