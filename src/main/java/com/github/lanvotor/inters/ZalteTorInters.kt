package com.github.lanvotor.inters

import android.app.Activity
import androidx.appcompat.app.AppCompatActivity
import com.github.lanvotor.helper.RemoteConfig
import com.github.lanvotor.loading_state_logs.AdLoadingStateManager
import com.github.lanvotor.loading_state_logs.LoadingState
import com.github.lanvotor.utils.AdUtils
import logging.AppLogger
import settings.AdSettings
import support.AdMostLoader

/**
 * A full-screen ad between two steps of the app. [setup] starts loading it; [show] shows it when
 * it is ready and then runs the caller's next step. The next step always runs: after the ad is
 * closed, when it fails, or at once when there is no ad to show.
 *
 * A network's ad extends this class: [loadAd], [showAd] and [isAdLoaded] drive the network, and
 * its callbacks report back through [setLoaded], [setError], [setShown], [setClosed], [setClicked]
 * and [trackAdRevenue].
 */
abstract class ZalteTorInters(private val adConfig: Config) {

    /**
     * What a builder collected. [enableKey] and [appId] are remote config keys: the ad's on/off
     * switch and the ad SDK's app id. A [required] ad is waited for when it is still loading at
     * show time; any other ad is then skipped.
     */
    class Config(
        val activity: Activity,
        val enableKey: String?,
        val appId: String?,
        val settings: AdSettings?,
        val enabled: Boolean,
        val tag: String,
        val required: Boolean
    )

    private enum class State { IDLE, LOADING, LOADED, FAILED, SHOWING }

    private var state = State.IDLE

    /**
     * The caller's next step while a show is in progress or waits for the load.
     */
    private var pending: Runnable? = null
    private var waitingForLoad = false
    private var waitingTag: String? = null

    private var responseListener: ((Boolean) -> Unit)? = null
    private var adId = ""

    protected val ctx: Activity = adConfig.activity

    protected val defTag: String
        get() = adConfig.tag

    /**
     * Name of the ad kind in logs and in the ad-state log.
     */
    protected open val adTypeName: String = "inters"

    protected abstract fun loadAd()

    protected abstract fun showAd(tag: String?)

    abstract fun isAdLoaded(): Boolean

    /**
     * Remote value behind a frequency key; the app's remote config unless the network has its own.
     */
    protected open fun getConfigInt(key: String): Int = RemoteConfig.getInstance(ctx)?.getInt(key) ?: 0

    /**
     * Starts loading when the ad is enabled, and returns this ad.
     */
    fun setup(): ZalteTorInters {
        load()
        return this
    }

    /**
     * Shows the ad, then runs [runnable]. With no ad ready, [runnable] runs at once, except for a
     * required ad that is still loading: that one is waited for.
     */
    fun show(runnable: Runnable?, tag: String?) {
        show(runnable, tag, adConfig.required)
    }

    /**
     * Shows the ad only on every n-th call for [key], n being the remote int under [key]; the
     * other calls run [runnable] at once. The count is kept per key for the whole process.
     */
    fun showWithFrequency(key: String, runnable: Runnable?, tag: String?) {
        val frequency = getConfigInt(key)
        val count = (counters[key] ?: 0) + 1
        if (count >= frequency) {
            counters[key] = 0
            show(runnable, tag)
        } else {
            counters[key] = count
            log("$key : call $count of $frequency, no ad this time")
            runnable?.run()
        }
    }

    /**
     * [listener] hears once whether the current load ended with an ad (true) or without (false);
     * at once when no load is running.
     */
    fun setOnResponseListener(listener: ((Boolean) -> Unit)?) {
        if (listener != null && state != State.LOADING) {
            responseListener = null
            listener(state == State.LOADED)
            return
        }
        responseListener = listener
    }

    protected fun show(runnable: Runnable?, tag: String?, waitForLoad: Boolean) {
        if (pending != null || waitingForLoad || !AdUtils.canShowAds(ctx)) {
            runnable?.run()
            return
        }
        when (state) {
            State.LOADED -> present(runnable, tag)
            State.LOADING -> if (waitForLoad) {
                log("waiting for the ad to load")
                pending = runnable
                waitingTag = tag
                waitingForLoad = true
            } else {
                log("ad is still loading, so it is skipped")
                runnable?.run()
            }
            State.SHOWING -> runnable?.run()
            State.IDLE, State.FAILED -> {
                log("no ad to show")
                runnable?.run()
                load()
            }
        }
    }

    private fun present(runnable: Runnable?, tag: String?) {
        pending = runnable
        state = State.SHOWING
        val activity = ctx
        if (activity is AppCompatActivity) {
            AdLoadingDialog.show(activity) { showAd(tag) }
        } else {
            showAd(tag)
        }
    }

    private fun load() {
        if (!canLoad()) {
            state = State.IDLE
            return
        }
        adConfig.appId?.takeIf { it.isNotEmpty() }?.let { AdMostLoader.prepare(ctx, it) }
        state = State.LOADING
        record(LoadingState.REQUESTED)
        loadAd()
    }

    private fun canLoad(): Boolean {
        val key = adConfig.enableKey
        if (key == null) {
            log(AdUtils.AdErrors.NULL_ENABLE_KEY.message)
            return false
        }
        if (!adConfig.enabled) {
            log("disabled by the app, so it is not loaded")
            return false
        }
        if (!AdUtils.canShowAds(ctx)) return false
        if (RemoteConfig.getInstance(ctx)?.getBoolean(key) == false) {
            log("$key is false, so it is not loaded")
            return false
        }
        return true
    }

    protected fun setLoaded(network: String) {
        log("loaded : $network")
        state = State.LOADED
        record(LoadingState.LOADED)
        respond(true)
        if (waitingForLoad) {
            waitingForLoad = false
            val next = pending
            pending = null
            show(next, waitingTag, false)
        }
    }

    protected fun setError(message: String) {
        AppLogger.error("error : $message", getDevTag())
        record(LoadingState.FAILED)
        val wasShowing = state == State.SHOWING
        state = State.FAILED
        respond(false)
        if (waitingForLoad || wasShowing) {
            waitingForLoad = false
            runPending()
        }
    }

    protected fun setShown() {
        log("shown")
        record(LoadingState.SHOWN)
    }

    protected fun setClosed() {
        log("closed")
        record(LoadingState.CLOSED)
        state = State.IDLE
        runPending()
        load()
    }

    protected fun setClicked() {
        AppLogger.event("ad clicked", getDevTag())
        record(LoadingState.CLICKED)
    }

    /**
     * Hands the revenue of a shown ad on: [ecpm] and the revenue of this impression (ecpm / 1000).
     * Zero or negative values (no price known) are skipped.
     */
    protected fun trackAdRevenue(ecpm: Double) {
        if (ecpm > 0) adConfig.settings?.onRevenue(ecpm, ecpm / 1000)
    }

    /**
     * The ad id kept in remote config under [idKey], or [fallbackId] when it has none.
     */
    protected fun resolveAdId(idKey: String, fallbackId: String, logTag: String): String {
        adId = AdUtils.resolveAdId(ctx, idKey, fallbackId, logTag)
        return adId
    }

    /**
     * Log tag of this ad, e.g. INTERS_MainActivity.
     */
    protected fun getDevTag(): String = "${adTypeName.uppercase()}_${ctx.javaClass.simpleName}"

    private fun runPending() {
        val next = pending
        pending = null
        next?.run()
    }

    private fun respond(loaded: Boolean) {
        val listener = responseListener ?: return
        responseListener = null
        listener(loaded)
    }

    private fun record(loadingState: LoadingState) {
        AdLoadingStateManager.record(adId, defTag, loadingState, adTypeName)
    }

    private fun log(message: String) {
        AppLogger.log(message, getDevTag())
    }

    /**
     * Collects an ad's settings; a network's builder adds its keys and makes the ad in [build].
     */
    abstract class Builder<T : Builder<T>>(protected val activity: Activity) {
        private var enableKey: String? = null
        private var appId: String? = null
        private var settings: AdSettings? = null
        private var enabled = true
        private var tag = ""
        private var required = false

        protected val config: Config
            get() = Config(activity, enableKey, appId, settings, enabled, tag, required)

        @Suppress("UNCHECKED_CAST")
        protected fun setEnableKey(enableKey: String): T {
            this.enableKey = enableKey
            return this as T
        }

        /**
         * Receives the revenue of each shown ad.
         */
        @Suppress("UNCHECKED_CAST")
        fun setSettings(settings: AdSettings?): T {
            this.settings = settings
            return this as T
        }

        /**
         * False keeps the ad from loading, whatever remote config says.
         */
        @Suppress("UNCHECKED_CAST")
        fun setEnabled(enabled: Boolean): T {
            this.enabled = enabled
            return this as T
        }

        /**
         * Default tag sent with a show that names none.
         */
        @Suppress("UNCHECKED_CAST")
        fun setTag(tag: String): T {
            this.tag = tag
            return this as T
        }

        /**
         * Remote config key of the ad SDK's app id; the SDK is started with it before the first load.
         */
        @Suppress("UNCHECKED_CAST")
        fun setAppId(appId: String?): T {
            this.appId = appId
            return this as T
        }

        @Suppress("UNCHECKED_CAST")
        fun setRequired(required: Boolean): T {
            this.required = required
            return this as T
        }

        abstract fun build(): ZalteTorInters
    }

    companion object {
        private val counters = HashMap<String, Int>()
    }
}
