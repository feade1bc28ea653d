/*
 * Initializes the AppLovin SDK with MAX mediation, using an SDK key from string resources and
 * disabling the terms and privacy flow first. The completion callback, start time and settings are
 * passed to ApplovinInitListener, and initialization runs on the main dispatcher.
 */
package com.github.zaltetor.applovin.helper

import android.app.Activity

import com.applovin.sdk.AppLovinSdk
import com.applovin.sdk.AppLovinSdkInitializationConfiguration
import com.applovin.sdk.AppLovinSdkSettings
import com.github.zaltetor.mediation.R

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import listener.ApplovinInitListener

suspend fun initApplovin(
    activity: Activity,
    startTime: Long,
    onComplete: Runnable
) {
    val builder: AppLovinSdkInitializationConfiguration.Builder = AppLovinSdkInitializationConfiguration
        .builder(activity.getString(R.string.ZalteTor_Message_AL_Key), activity).apply {
            setMediationProvider("max")
        }
    val appLovin = AppLovinSdk.getInstance(activity)
    val settings: AppLovinSdkSettings = appLovin.settings.apply {
        // Settings are changed before initialize is called so that initialization already sees the
        // disabled flow.
        termsAndPrivacyPolicyFlowSettings.setEnabled(false)
    }
    // The SDK itself is initialized on the main thread
    withContext(Dispatchers.Main) {
        // The configuration is built inside the main-thread block, and the listener keeps the same
        // settings object that was changed above.
        appLovin.initialize(builder.build(), ApplovinInitListener(activity, startTime, onComplete, settings))
    }
}
