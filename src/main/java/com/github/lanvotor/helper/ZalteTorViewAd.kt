/*
 * Places a banner or native ad view inside a caller-supplied LinearLayout and reports through a
 * LiveData Status whether that space is shown or hidden. Subclasses start the request in
 * executeLoad, hand the resulting view to attachView, and finish with notifyLoaded or notifyError.
 * Those calls lead to createAdView and prepareAdLayout, which keep the ad wrapped in one child
 * layout of the container. The adLoaded flag records that a success or an error has arrived;
 * prepareAdLayout needs it to collapse an empty layout, and refresh needs it to retry after an
 * error.
 */
package com.github.lanvotor.helper

import android.app.Activity
import android.view.View
import android.widget.LinearLayout
import androidx.lifecycle.MutableLiveData
import base.BaseAdView
import com.github.lanvotor.R
import com.github.lanvotor.callbacks.ZaltetorAdListener
import com.github.lanvotor.model.AdType
import com.github.lanvotor.utils.AdUtils
import settings.AdSettings
import logging.AppLogger
import tint.DrawableTinter
import java.util.Locale

/**
 * B is the concrete subclass type, so runner can return the subclass itself for chained calls.
 */
abstract class ZalteTorViewAd<B : ZalteTorViewAd<B>>(
    activity: Activity,
    private val enableKey: String?,
    private var container: LinearLayout?,
    private val listener: ZaltetorAdListener?,
    private val fullWidth: Boolean,
    private val bordered: Boolean,
    private val revenueCallback: AdSettings?,
    protected val adType: AdType
) : BaseAdView(activity) {

    /**
     * For a banner in an activity class named MainActivity this becomes "BANNER_MainActivity";
     * every other ad type gets the NATIVE_ prefix.
     */
    protected val TAG: String =
        if (adType == AdType.BANNER) "BANNER_${activity.javaClass.simpleName}" else "NATIVE_${activity.javaClass.simpleName}"

    private var adLoaded = false
    private var refreshing = false

    private val statusLiveData = MutableLiveData(Status(false, false))

    private var adView: View? = null

    /**
     * hiddenLayout is true when the ad space ended up empty or gone; anyResponse is true once a
     * view was placed or a hide was reported.
     */
    data class Status(val hiddenLayout: Boolean, val anyResponse: Boolean)

    /**
     * T is the concrete builder type, so setters such as setEnabled can be chained and still
     * return that builder.
     */
    abstract class Builder<B, T : Builder<B, T>>(protected val activity: Activity) {
        protected var enable = false
            private set
        protected var container: LinearLayout? = null
            private set
        protected var listener: ZaltetorAdListener? = null
            private set
        protected var enableKey: String? = null

        @Suppress("UNCHECKED_CAST")
        fun setEnabled(enabled: Boolean): T {
            this.enable = enabled
            return this as T
        }
    }

    private fun prepareAdLayout() {
        // An empty container gets a new root from createLayout; otherwise its first child is
        // reused if it is a LinearLayout. A null container gives a null childCount, which is not
        // 0, so layout ends up null.
        val layout: LinearLayout? = if (container?.childCount == 0) {
            val root = createLayout(adType, bordered)
            if (bordered) root.setBackgroundResource(R.drawable.zaltetor_ad_border)
            container?.removeAllViews()
            container?.addView(root)
            root
        } else {
            container?.getChildAt(0) as? LinearLayout
        }

        adView?.let { adViewLocal ->
            DrawableTinter.removeFromParent(adViewLocal)

            layout?.removeAllViews()
            layout?.addView(adViewLocal)

            // A banner with fullWidth or a compact layout gets the fixed banner height. NATIVE_XL,
            // and any other banner, wraps its content. All other types keep their existing layout
            // params.
            if (adType == AdType.BANNER || adType == AdType.NATIVE_XL) {
                val height = if ((fullWidth || isCompact()) && adType == AdType.BANNER)
                    activity.resources.getDimensionPixelSize(R.dimen.applovin_banner_height)
                else
                    LinearLayout.LayoutParams.WRAP_CONTENT

                layout?.layoutParams = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    height
                )
            }

            statusLiveData.postValue(Status(false, true))
        }

        // Once a response has come (adLoaded is also set on error) and the layout is still empty,
        // the empty layout is detached and the status is reported as hidden.
        if (layout == null || layout.childCount != 0 || !adLoaded) return
        DrawableTinter.removeFromParent(layout)
        layout.removeAllViews()
        statusLiveData.postValue(Status(true, true))
    }

    private fun createAdView(activity: Activity, container: LinearLayout?) {

        if (!AdUtils.canShowAds(activity)) return

        if (enableKey == null) {
            AppLogger.log(AdUtils.AdErrors.NULL_ENABLE_KEY.message, TAG)
            return
        }

        if (!isAdAllowed() && isSuppressed(enableKey) || !remoteConfig.isEnabled()) {
            showView(View.GONE)
            return
        }

        // The container is stored before initAd so that a later attachView call, which passes
        // this.container, reaches the same layout.
        this.container = container

        initAd(activity)

        if (this.container == null) return

        // The view is detached from any old parent because prepareAdLayout adds it to the layout
        // again.
        adView?.run(DrawableTinter::removeFromParent)
        prepareAdLayout()
    }

    protected fun showView(visibility: Int) {
        if (visibility == View.GONE) {
            // An ad view that is still attached keeps the container as it is
            if (adView != null && adView?.parent != null) {
                statusLiveData.postValue(Status(false, true))
                return
            }
            statusLiveData.postValue(Status(true, true))
        }
        container?.visibility = visibility
    }

    @Suppress("UNCHECKED_CAST")
    protected fun runner(): B {

        if (enableKey == null) {
            AppLogger.log(AdUtils.AdErrors.NULL_ENABLE_KEY.message, TAG)
            return this as B
        }

        if ((!isAdAllowed() && isSuppressed(enableKey)) || !remoteConfig.isEnabled()) {
            showView(View.GONE); return this as B
        }

        prepareAdLayout()
        setLastLoadTime(System.currentTimeMillis())
        executeLoad()

        return this as B
    }

    fun refresh(activity: Activity, container: LinearLayout?) {

        // The error retry runs only when an earlier response hid the container. Nothing shown here
        // clears refreshing, so this retry runs at most once per instance.
        val refreshWhenFailed = remoteConfig.getBoolean("refresh_failed_banners_once")

        if (!refreshing && adLoaded && container?.visibility == View.GONE && refreshWhenFailed) {
            refreshing = true
            logEvent("Autorefreshing after ERROR")
            runner()
        }

        // This runs on every refresh, retry or not, and places any view already attached.
        createAdView(activity, container)
    }

    protected abstract fun executeLoad()

    protected abstract fun onAdLoaded()

    protected fun attachView(view: View?) {
        adView = view
        createAdView(activity, container)
    }

    protected fun handleAdClick() {
        logEvent("ad clicked")
        listener?.onAdClicked()
    }

    protected fun isAdAllowed(): Boolean = checkPlacement(enableKey, TAG)

    protected fun notifyError(errorMessage: String) {
        val normalizedType = adType.name.lowercase(Locale.ROOT)
        val eventName = "ad_error_$normalizedType"
        val passedTime = timePassed(eventName)
        // The flag is set on error too, so that prepareAdLayout can collapse the empty layout and
        // refresh can retry.
        adLoaded = true
        showView(View.GONE)
        logStatus("error : $errorMessage , $eventName timePassed : $passedTime")
    }

    protected open fun notifyRevenue(amount: Double) {
        // Non-positive amounts are dropped; an amount of 2.0 is tracked as 2.0 and 0.002.
        if (amount > 0) revenueCallback?.track(amount, amount / 1000)
    }

    protected fun notifyLoaded(network: String) {
        val normalizedType = adType.name.lowercase(Locale.ROOT)
        val eventName = "ad_loaded_$normalizedType"
        // The subclass hook runs before timing and the visibility change.
        onAdLoaded()
        val passedTime = timePassed(eventName)
        setLastLoadTime(System.currentTimeMillis())
        adLoaded = true
        showView(View.VISIBLE)
        logStatus("loaded : $network , $eventName timePassed : $passedTime")
    }

    private fun logStatus(message: String) {
        AppLogger.log(message, TAG)
    }

    private fun logEvent(message: String) {
        AppLogger.event(message, TAG)
    }

    protected fun getAdView(): View? = adView
}
