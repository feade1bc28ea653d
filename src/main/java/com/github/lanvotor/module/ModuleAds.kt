/*
 * Holds, process-wide, the remote config and the callbacks that ConfigurationWithAds installs.
 * Each method forwards to the matching callback and does nothing when that callback is null,
 * except showModuleAd, which runs the runnable so the caller proceeds. Until setConfig supplies a
 * config, ConfigurationWithAds treats every enable key as on.
 */
package com.github.lanvotor.module

import android.app.Activity
import android.widget.LinearLayout
import androidx.core.util.Consumer
import com.github.lanvotor.helper.RemoteConfig
import com.github.lanvotor.module.ConfigurationWithAds.Callback
import com.github.lanvotor.module.ConfigurationWithAds.CallbackForListNative
import com.github.lanvotor.module.ConfigurationWithAds.CallbackForNative
import com.github.lanvotor.module.ConfigurationWithAds.CallbackForOnResume
import com.github.lanvotor.module.ConfigurationWithAds.CallbackForPopup
import java.io.Serializable

object ModuleAds:Serializable {

    /**
     * The accessors are renamed to configValue because the default getConfig and setConfig would
     * clash on the JVM with the explicit functions below.
     */
    var config:
            RemoteConfig?=null
        @JvmName("configValue") get
        @JvmName("configValue") set



    private var callback: Callback? = null
    private var popupCallback: CallbackForPopup? = null
    private var listNativeCallback: CallbackForListNative? = null
    private var nativeCallback: CallbackForNative? = null
    private var onResumeCallback: CallbackForOnResume? = null


    /**
     * Without a callback no ad is shown and runnable runs at once.
     */
    fun showModuleAd(runnable: Runnable?, key: String?, force: Boolean) {
        if (callback != null) {
            callback?.showModuleAd(runnable, key, force)
        } else {
            runnable?.run()
        }
    }

    fun getConfig() = config

    fun setConfig(config: RemoteConfig?) {
        this.config = config
    }

    fun setCallback(callback: Callback?) {
        this.callback = callback
    }

    fun setListNativeCallback(callbackListNative: CallbackForListNative?) {
        this.listNativeCallback = callbackListNative
    }

    fun setNativeCallback(callback: CallbackForNative?) {
        this.nativeCallback = callback
    }

    fun setOnResumeCallback(callback: CallbackForOnResume?) {
        this.onResumeCallback = callback
    }

    fun setPopupCallback(callback: CallbackForPopup?) {
        this.popupCallback = callback
    }

    fun checkFreeUsage(activity: Activity, action: Consumer<Boolean>?) {
        popupCallback?.onCheckFreeUsage(activity, action)
    }

    fun loadBottom(act: Activity, bottomLayout: LinearLayout) {
        callback?.loadBottom(act, bottomLayout)
    }

    fun loadNative(act: Activity, bottomLayout: LinearLayout) {
        nativeCallback?.loadNative(act, bottomLayout)
    }


    fun loadTop(act: Activity, topLayout: LinearLayout) {

        callback?.loadTop(act, topLayout)
    }
}
