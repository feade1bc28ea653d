/*
 * Starts the Adapty and Adjust SDKs in sequence and then runs several independent follow-up tasks
 * in the caller's coroutine scope. Adapty is activated first and its outcome is passed to
 * onResult. Adjust is then configured from an AdjustManagerBuilder, started, and tied to activity
 * lifecycle callbacks. Five child coroutines are launched with no ordering among them. Only the
 * last one waits, for TranslationListener.initialProductFetch, before updating the customer user
 * ID.
 */
package com.ixtano

import adjustmanager.AdjustLifecycleCallbacks
import adjustmanager.AdjustListenerBridge
import adjustmanager.AdjustManager
import adjustmanager.AdjustManagerBuilder
import android.app.Activity
import android.app.Application
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import com.adapty.Adapty
import com.adapty.models.AdaptyConfig
import com.adapty.utils.AdaptyLogLevel
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustConfig
import com.adjust.sdk.LogLevel
import com.adjust.sdk.OnAttributionChangedListener
import com.adjust.sdk.OnDeferredDeeplinkResponseListener
import com.facebook.internal.u_2
import com.github.lanvotor.attribution.ZaltetorAttribution
import com.google.firebase.analytics.FirebaseAnalytics
import java.util.HashMap
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeoutOrNull
import logging.AppLogger
import utils.isDebugMode

/**
 * Activates Adapty, initializes Adjust and then launches the integration coroutines:
 *   a. Adjust.getAdid
 *   b. Facebook anonymous ID via Adapty integration
 *   c. Adjust.getAttribution
 *   d. Firebase App Instance ID
 *   e. Customer user ID update after the initial product fetch
 */
internal suspend fun CoroutineScope.startAdaptyWithAdjust(
    app: Application,
    adjustAppToken: Int,
    adaptyLogLevel: AdaptyLogLevel?,
    adaptySdkKey: String,
    onResult: (Boolean) -> Unit,
    adjustFacebookIdEnabled: Boolean,
    adjustRevenueMap: HashMap<Int, String>,
    mainActivity: Class<out Activity>,
    firstAppOpenEventId: String,
    adjustPushToken: String,
    onDeferredDeeplinkResponseListener: OnDeferredDeeplinkResponseListener,
    attributionListener: OnAttributionChangedListener,
    deviceId: (suspend () -> String?)?,
) {
    AppLogger.debug("startAdaptyWithAdjust started on IO thread", "PremiumHelper")
    // adjustAppToken is a string resource id, so the token text is looked up from the app's
    // resources here.
    val appToken = app.getString(adjustAppToken)

    // ── 1. ActivateAdapty ─────────────────────────────────────────────────────
    AppLogger.debug("Adapty activating", "PremiumHelper")
    val success = try {
        // An explicit adaptyLogLevel always wins. With null, a debug build gets VERBOSE and any
        // other build gets WARN.
        val logLevel = adaptyLogLevel ?: if (app.isDebugMode()) {
            AdaptyLogLevel.VERBOSE
        } else {
            AdaptyLogLevel.WARN
        }
        Adapty.setLogLevel(logLevel)
        val configBuilder = AdaptyConfig.Builder(adaptySdkKey).build()
        Adapty.activate(app, configBuilder)
        Adapty.setOnProfileUpdatedListener { profile ->
        }
        AppLogger.debug("Adapty activated successfully", "PremiumHelper")
        true
    } catch (e: Exception) {
        AppLogger.error("Adapty activation failed: ${e.message}", "PremiumHelper")
        e.printStackTrace()
        false
    }
    // onResult fires before any Adjust work starts. The steps below run whether or not activation
    // succeeded.
    onResult(success)

    // ── 2. InitializeAdjust ───────────────────────────────────────────────────
    AppLogger.debug(
        "Adjust initializing — facebookIdEnabled: $adjustFacebookIdEnabled | revenueMap size: ${adjustRevenueMap.size}",
        "PremiumHelper",
    )
    // The debuggable check further down reads this flag, so it is set before that check runs.
    AdjustManager.startedFromHelper = true
    val adjustTrack = AdjustManagerBuilder(app, mainActivity, firstAppOpenEventId)
    adjustTrack.appToken = appToken
    adjustTrack.pushToken = adjustPushToken
    if (adjustFacebookIdEnabled) {
        adjustTrack.facebookIdEnabled = true
    }
    // An empty map leaves the builder's own revenueMap value untouched.
    if (!adjustRevenueMap.isEmpty()) {
        adjustTrack.revenueMap = adjustRevenueMap
    }
    adjustTrack.attributionCallback = { attribution -> attributionListener.onAttributionChanged(attribution) }
    adjustTrack.deferredDeeplinkListener = onDeferredDeeplinkResponseListener

    // The FLAG_DEBUGGABLE bit is tested here. It picks the Adjust environment below, for example
    // "sandbox" for a debuggable build and "production" otherwise.
    val debuggable = (app.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0
    try {
        Adapty
        if (debuggable && !AdjustManager.startedFromHelper) {
            throw IllegalStateException("PLEASE USE THE STARTER METHOD IN APPLICATION ON CREATE >>> : PremiumHelper.startAdaptyWithAdjust() INSTEAD OF ADJUSTMANAGER.BUILDER...BUILD()")
        }
    } catch (e: ClassNotFoundException) {
        // Adapty SDK is not on the classpath; the starter check is skipped
    }
    val environment = if (debuggable) "sandbox" else "production"
    val config = AdjustConfig(app, adjustTrack.appToken, environment)
    // The Facebook app id comes from the manifest meta-data key. When the key is absent, null is
    // still passed to setFbAppId; only the log line is skipped.
    if (adjustTrack.facebookIdEnabled) {
        val applicationInfo = app.packageManager
            .getApplicationInfo(app.packageName, PackageManager.GET_META_DATA)
        val facebookAppId = applicationInfo.metaData.getString("com.facebook.sdk.ApplicationId")
        if (facebookAppId != null) {
            AppLogger.log("FOUND ApplicationId: $facebookAppId")
        }
        config.setFbAppId(facebookAppId)
    }
    config.setLogLevel(LogLevel.VERBOSE)
    // Each of the two listener slots gets its own AdjustListenerBridge instance over the same
    // builder. The builder carries the attribution and deferred deeplink callbacks set above.
    config.setOnDeferredDeeplinkResponseListener(AdjustListenerBridge(adjustTrack))
    ZaltetorAttribution.INSTANCE.init(app)
    config.setOnAttributionChangedListener(AdjustListenerBridge(adjustTrack))
    config.enableSendingInBackground()
    // The push token and all config fields are set before initSdk, which takes the finished
    // config.
    Adjust.setPushToken(adjustTrack.pushToken, app.applicationContext)
    Adjust.initSdk(config)
    Adjust.getAdid {
    }
    // Registered only after initSdk. These callbacks get the main activity class and the
    // first-app-open event id taken from the builder.
    app.registerActivityLifecycleCallbacks(
        AdjustLifecycleCallbacks(adjustTrack.mainActivity, adjustTrack.firstAppOpenEventId)
    )
    AppLogger.debug("Adjust init completed", "PremiumHelper")

    // ── 3a. SetAdid ───────────────────────────────────────────────────────────
    AppLogger.debug("Launching integration coroutines (3a–3e)", "PremiumHelper")
    // Each launch is a child of the receiver scope, so steps 3a to 3e run concurrently. The launch
    // calls return right away and do not wait for the coroutines to finish.
    launch {
        AppLogger.debug("[3a] Fetching Adjust ADID", "PremiumHelper")
        Adjust.getAdid {
        }
    }

    // ── 3b. SetFbAnonymousID ──────────────────────────────────────────────────
    launch {
        val anonymousId = u_2.p(app)
        AppLogger.debug("[3b] Facebook anonymous ID: $anonymousId", "PremiumHelper")
        Adapty.setIntegrationIdentifier("facebook_anonymous_id", anonymousId) {
        }
    }

    // ── 3c. FetchAttribution ──────────────────────────────────────────────────
    launch {
        AppLogger.debug("[3c] Fetching Adjust attribution", "PremiumHelper")
        Adjust.getAttribution {
        }
    }

    // ── 3d. FetchFBAppInstanceID ──────────────────────────────────────────────
    launch {
        AppLogger.debug("[3d] Fetching Firebase App Instance ID", "PremiumHelper")
        // getAppInstanceId returns a Task. The Adapty identifier is set only in the success
        // listener, and a failure does nothing.
        FirebaseAnalytics.getInstance(app).getAppInstanceId()
            .addOnSuccessListener { appInstanceId ->

                Adapty.setIntegrationIdentifier(
                    "firebase_app_instance_id",
                    appInstanceId
                ) {
                }
            }
            .addOnFailureListener {

            }
    }

    // ── 3e. UpdateCustomerUserIdIfNeeded (ExtraCustomUserId) ─────────────────
    launch {
        AppLogger.debug("[3e] Resolving deviceId", "PremiumHelper")
        // With no deviceId supplier, or a supplier that returns null, the update further down runs
        // with a null extra ID.
        val extraCustomUserId: String? = deviceId?.invoke()
        AppLogger.debug("[3e] deviceId resolved, present=${extraCustomUserId != null}", "PremiumHelper")
        // Wait for the initial product fetch before updating the customer ID.
        // On timeout, proceed anyway.
        AppLogger.debug("[3e] Waiting for initial product fetch (timeout 20s)", "PremiumHelper")
        // withTimeoutOrNull yields null when the 20 seconds run out, and the elvis turns that into
        // false. A fetch that finishes after 5 s gives true; one still pending at 20 s gives
        // false.
        val completed = withTimeoutOrNull(20.seconds) {
            TranslationListener.initialProductFetch.await()
            true
        } ?: false
        // isCompleted is checked again so that a fetch finishing right at the timeout falls into
        // the completed branch. Completing the deferred here releases any other coroutine awaiting
        // initialProductFetch.
        if (!completed && !TranslationListener.initialProductFetch.isCompleted) {
            AppLogger.debug(
                "[3e] Initial product fetch timed out, proceeding with customer ID update",
                "PremiumHelper",
            )
            // Unblock future waiters
            TranslationListener.initialProductFetch.complete(Unit)
        } else {
            AppLogger.debug(
                "[3e] Initial product fetch completed, proceeding with customer ID update",
                "PremiumHelper",
            )
        }
        AppLogger.debug("updateCustomerUserIdIfNeeded called", "PremiumHelper")
        // This is reached after either branch, so the customer ID update happens at most about 20
        // seconds after the wait starts.
        TranslationListener.updateCustomerUserId(app, extraCustomUserId) {
        }
    }
}
