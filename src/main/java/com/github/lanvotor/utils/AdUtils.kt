package com.github.lanvotor.utils

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.pm.ApplicationInfo
import androidx.fragment.app.Fragment
import com.github.lanvotor.helper.RemoteConfig
import logging.AppLogger

/**
 * Checks shared by the ad libraries: is the screen still there, may ads be shown, which ad id to
 * request.
 */
object AdUtils {

    enum class AdErrors(val message: String) {
        MISSING_TAG("No tag was given for this ad"),
        NULL_ENABLE_KEY("The enable key of this ad is null, so it is not loaded")
    }

    /**
     * True while the activity is neither finishing nor destroyed.
     */
    @JvmStatic
    fun isActivityAlive(activity: Activity?): Boolean =
        activity != null && !activity.isFinishing && !activity.isDestroyed

    @JvmStatic
    fun isActivityValid(activity: Activity?): Boolean = isActivityAlive(activity)

    @JvmStatic
    fun canProceed(activity: Activity?): Boolean = isActivityAlive(activity)

    /**
     * A context is valid when it is there and, if it belongs to an activity, that activity is
     * alive. Other contexts (application, service) are always valid.
     */
    @JvmStatic
    fun isContextValid(context: Context?): Boolean {
        if (context == null) return false
        val activity = findActivity(context) ?: return true
        return isActivityAlive(activity)
    }

    /**
     * True while the fragment is added to a live activity and is not being removed.
     */
    @JvmStatic
    fun isFragmentAlive(fragment: Fragment?): Boolean =
        fragment != null && fragment.isAdded && !fragment.isRemoving && !fragment.isDetached &&
            isActivityAlive(fragment.activity)

    /**
     * The user-level ads switch (off once the user is premium), kept by RemoteConfig.
     */
    @JvmStatic
    fun isAdEnabled(context: Context?): Boolean {
        if (context == null) return false
        return RemoteConfig.getInstance(context)?.adsEnabled ?: true
    }

    /**
     * Ads may be shown on this activity: it is alive and ads are on.
     */
    @JvmStatic
    fun canShowAds(activity: Activity?): Boolean = isActivityAlive(activity) && isAdEnabled(activity)

    @JvmStatic
    fun isAdAllowed(activity: Activity?): Boolean = canShowAds(activity)

    @JvmStatic
    fun isDebug(context: Context?): Boolean {
        val info = context?.applicationInfo ?: return false
        return (info.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0
    }

    /**
     * Whether the consent dialog is shown to a user who has given no answer yet: the remote
     * "ask_admob_consent" switch.
     */
    @JvmStatic
    fun shouldShowOnNoConsent(activity: Activity?): Boolean {
        if (activity == null) return false
        return RemoteConfig.getInstance(activity)?.getBoolean("ask_admob_consent") ?: false
    }

    /**
     * The ad id stored in remote config under [idKey]; [fallbackId] when that value is empty.
     */
    @JvmStatic
    fun resolveAdId(context: Context, idKey: String, fallbackId: String, tag: String): String {
        val value = if (idKey.isEmpty()) "" else RemoteConfig.getInstance(context)?.getString(idKey).orEmpty()
        if (value.isBlank()) {
            AppLogger.warn("no ad id under \"$idKey\", using $fallbackId", tag)
            return fallbackId
        }
        return value
    }

    private fun findActivity(context: Context): Activity? {
        var current: Context? = context
        while (current is ContextWrapper) {
            if (current is Activity) return current
            current = current.baseContext
        }
        return null
    }
}
