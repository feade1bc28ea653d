/*
 * Gates a module's ads behind optional remote-config switches and hands the rest to the ModuleAds
 * singleton. Constructing an instance installs all its callbacks into ModuleAds, so the newest
 * instance replaces every earlier callback, even with null. Each show or load method first checks
 * its enable key and then forwards to ModuleAds. Java deserialization does not run init, so an
 * instance restored from a Bundle installs nothing.
 */
package com.github.lanvotor.module

import android.app.Activity
import android.widget.LinearLayout
import androidx.core.util.Consumer
import logging.AppLogger
import java.io.Serializable

open class ConfigurationWithAds(
    private val moduleTag: String,
    callback: Callback?,
     private val keyConfigs: KeyConfigs?,
    nativeCallback: CallbackForNative? = null,
    private val keyConfigsNative: KeyConfigsNative? = null, popup: CallbackForPopup? = null,
    listNativeCallback: CallbackForListNative? = null,
    private val keyConfigsListNative: KeyConfigsNative? = null,
    resume: CallbackForOnResume? = null
) : Serializable {

    private var hasPopupCallback: Boolean

    /**
     * A null argument clears the callback left by an earlier instance.
     */
    init {
        ModuleAds.setCallback(callback)
        ModuleAds.setNativeCallback(nativeCallback)
        ModuleAds.setListNativeCallback(listNativeCallback)
        ModuleAds.setPopupCallback(popup)
        ModuleAds.setOnResumeCallback(resume)
        hasPopupCallback = popup != null
    }

    /**
     * Returns true when no key is given or ModuleAds holds no config; otherwise it returns the
     * config's boolean for the key. Example: key k read as false logs "k is false" under
     * INTERS_LIBxx and returns false.
     */
    private fun isConfigEnabled(configKey: String?, logPrefix: String): Boolean {
        val isEnabled = ModuleAds.getConfig()?.getBoolean(configKey ?: return true) ?: true
        if (!isEnabled) AppLogger.info("$configKey is false, so won't display", "${logPrefix}_LIBxx")
        return isEnabled
    }

    fun showInterstitial(runnable: Runnable?, force : Boolean = false) {
        showInterstitialWithTag(runnable, null, force)
    }

    fun showDefaultInterstitial(force : Boolean = false) {
        showInterstitialWithTag(null, null, force)
    }

    fun showInterstitialWithTag(runnable: Runnable?, key: String? = null,force : Boolean = false) {
        // Example: moduleTag home with no key gives m_home_inters.
        val finalKey = key ?: "m_${moduleTag}_inters"
        // When the ad is switched off, runnable still runs, so the caller's flow goes on without
        // an ad.
        if (!isConfigEnabled(keyConfigs?.getIntersEnableKey(), "INTERS")) {
            runnable?.run()
            return
        }
        ModuleAds.showModuleAd(runnable, finalKey,force)
    }

    fun loadBottom(act: Activity, bottomLayout: LinearLayout) {
        if (!isConfigEnabled(keyConfigs?.getBottomEnableKey(), "BOTTOM")) return
        ModuleAds.loadBottom(act, bottomLayout)
    }

    fun loadTop(act: Activity, topLayout: LinearLayout) {
        if (!isConfigEnabled(keyConfigs?.getTopEnableKey(), "TOP")) return
        ModuleAds.loadTop(act, topLayout)
    }

    fun loadNative(act: Activity, topLayout: LinearLayout) {
        if (!isConfigEnabled(keyConfigsNative?.getNativeEnableKey(), "NATIVE")) return
        ModuleAds.loadNative(act, topLayout)
    }

    /**
     * Asks the app's free-usage popup whether the user may go on; without a popup callback
     * nothing is asked and action is not called.
     */
    fun checkFreeUsage(activity: Activity, action: Consumer<Boolean>?) {
        ModuleAds.checkFreeUsage(activity, action)
    }

    interface CallbackForPopup:Serializable {
        fun onCheckFreeUsage(activity: Activity, action: Consumer<Boolean>?)
    }

    interface CallbackForListNative:Serializable {
        fun loadNativeList(act: Activity, topLayout: LinearLayout,listNumber: Int)
    }

    /**
     * Declares no methods; ModuleAds only stores it.
     */
    interface CallbackForOnResume:Serializable
    interface Callback:Serializable {
        fun showModuleAd(runnable: Runnable?, key: String?,force : Boolean)
        fun loadBottom(act: Activity, bottomLayout: LinearLayout)
        fun loadTop(act: Activity, topLayout: LinearLayout)
    }
    interface CallbackForNative:Serializable {
        fun loadNative(act: Activity, topLayout: LinearLayout)
    }

}
