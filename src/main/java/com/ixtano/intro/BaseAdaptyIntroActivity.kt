/*
 * Drives an intro screen that waits for Adapty product loading under a countdown that pauses with
 * the activity. onCreate records the start time and, when the countdown is disabled, calls A0 at
 * once. Otherwise onResume builds and starts a ProductsCountdown from the stored remaining time,
 * and onPause cancels it. h0 either marks products as loaded straight away or asks AdaptyBilling
 * to load them, and both load outcomes set productsLoaded. The countdown checks that flag on each
 * tick, ends early once it is set, and zeroes timeoutMillis so no later resume restarts it.
 */
package com.ixtano.intro

import android.graphics.Color
import android.os.Bundle
import android.os.CountDownTimer
import android.view.Gravity
import android.view.View
import android.widget.TextView
import billing.AdaptyBilling
import billing.ProductItem
import com.github.lanvotor.helper.d_2
import com.github.lanvotor.intro.ZaltetorIntroActivity
import com.github.lanvotor.utils.AdUtils
import dialogs.IntroDialog
import logging.Analytics
import java.util.concurrent.TimeUnit

abstract class BaseAdaptyIntroActivity : ZaltetorIntroActivity() {
    private var countDownTimer: CountDownTimer? = null
    private var productsLoaded = false

    private val logTag = "BaseAdaptyIntroActivity_"

    private val defaultTimeoutMillis = 15_000L

    private val placementId = "default"

    /**
     * Holds the remaining countdown time. onTick lowers it and onFinish sets it to 0, which
     * onResume treats as finished.
     */
    private var timeoutMillis: Long = getDefaultTimeoutMillis()
    /**
     * Reset in onCreate; both load callbacks measure elapsed whole seconds from this value.
     */
    private var startTime: Long = System.currentTimeMillis()

    object ProductCache {
        private var products: List<ProductItem> = emptyList()

        fun setProducts(products: List<ProductItem>) {
            this.products = products
        }

    }

    override fun p0(): Boolean = false

    override fun o0(): Boolean = false

    /**
     * Runs the runnable at once on the calling thread instead of deferring it; f0 below does the
     * same.
     */
    override fun r0(runnable: Runnable) {
        runnable.run()
    }

    override fun f0(act: ZaltetorIntroActivity, runnable: Runnable) {
        runnable.run()
    }

    override fun v0(): Nothing? = null

    /** Return true if you want to enable the countdown timer. */
    protected abstract fun isCountdownEnabled(): Boolean

    override fun z0() {
        IntroDialog.create(this, 4.0F).show()
    }

    /** Return the desired timeout (in milliseconds) for product loading. Defaults to 15 seconds. */
    protected open fun getDefaultTimeoutMillis(): Long = defaultTimeoutMillis

    /** Return the desired placement. Defaults to "default". */
    protected open fun getPlacementId(): String = placementId

    class ProductsCountdown(
        millisInFuture: Long,
        private val activity: BaseAdaptyIntroActivity,
        private val totalSeconds: Long
    ) :
        CountDownTimer(millisInFuture, 1000) {

        override fun onTick(millisUntilFinished: Long) {
            val secondsLeft = TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished)
            Analytics.e(
                "products loading countdown :" + secondsLeft,
                activity.logTag
            )

            // Store remaining time in Activity
            activity.timeoutMillis = millisUntilFinished

            // If products are loaded, finish the countdown early
            if (activity.productsLoaded) {
                // Elapsed time is reported against the full default timeout. For example, with
                // totalSeconds 15 and 11400 ms left, secondsLeft truncates to 11, so time_passed
                // is 4. Loading only sets a flag, so the early finish happens on the next tick, up
                // to about a second after the load.
                A6.a_2.a(l7.a_2.a).b(
                    "products_loaded_intro_in_time", G0.d_2.a("time_passed" to (totalSeconds - secondsLeft)))
                Analytics.e(
                    "time_passed : ${totalSeconds - secondsLeft} secs",
                    activity.logTag
                )
                onFinish()
            }
        }

        override fun onFinish() {
            Analytics.e(
                "products loading countdown finished",
                activity.logTag
            )
            // Stops further ticks when onFinish is reached early, either from onTick or through
            // h0.
            cancel()
            // No time left, so a later resume starts no new countdown.
            activity.timeoutMillis = 0
            activity.A0()
        }
    }

    private fun forwardResult(adsHelper: d_2, isPremium: Boolean?) {
        // Only an explicit false passes true; both null and true pass false.
        adsHelper.k(isPremium == false)
    }

    /**
     * A new timer replaces the reference on every resume until the countdown has finished; the
     * previous one was cancelled in onPause.
     */
    private fun startCountdown(timeoutMillis: Long) {
        // With the countdown disabled no timer is created, so the start in onResume and the cancel
        // in onPause do nothing.
        if (isCountdownEnabled()) {
            val totalSeconds: Long = TimeUnit.MILLISECONDS.toSeconds(getDefaultTimeoutMillis())
            countDownTimer = ProductsCountdown(timeoutMillis, this, totalSeconds)
        }
    }

    override fun h0() {
        val adsHelper = d_2.g.a(this)

        AdaptyBilling.setPremiumListener { forwardResult(adsHelper, it) }

        // When this check passes, product loading is skipped and any existing countdown is
        // finished directly. If no timer exists yet, the flag makes its first tick end it.
        if (adsHelper.j()) {
            productsLoaded = true
            countDownTimer?.onFinish()
            return
        }

        AdaptyBilling.loadProducts(object : AdaptyBilling.ProductsCallback {
            override fun onProductsLoaded(products: MutableList<ProductItem>?) {
                // A null list is cached as empty. Both this callback and onError set
                // productsLoaded, so a failed load also ends the countdown early.
                ProductCache.setProducts(products ?: emptyList())
                productsLoaded = true
                val duration = System.currentTimeMillis() - startTime
                val durationInSeconds = TimeUnit.MILLISECONDS.toSeconds(duration)

                A6.a_2.a(l7.a_2.a).b(
                    "products_loaded_intro", G0.d_2.a("time_passed" to "$durationInSeconds secs"))
            }

            override fun onError(error: String?) {
                productsLoaded = true
                val duration = System.currentTimeMillis() - startTime
                val durationInSeconds = TimeUnit.MILLISECONDS.toSeconds(duration)

                A6.a_2.a(l7.a_2.a).b(
                    "products_load_intro_error", G0.d_2.a("time_passed" to "$durationInSeconds secs", "error" to (error ?: "unknown error")))
            }
        },getPlacementId())
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        startTime = System.currentTimeMillis()

        // A0 is the call the countdown makes when it ends, so without a countdown it runs right at
        // creation.
        if (!isCountdownEnabled()) {
            A0()
        }
    }

    override fun onPause() {
        super.onPause()
        countDownTimer?.cancel()
    }

    override fun onResume() {
        super.onResume()
        // A timeout of 0 means the countdown already finished, so nothing restarts. Otherwise a
        // fresh timer resumes from the time left at the last tick.
        if (timeoutMillis <= 0) return
        startCountdown(timeoutMillis)
        countDownTimer?.start()
    }

    override fun s0(): View {
        // Falls back to a centered black placeholder TextView when i0 returns null. Either view
        // becomes the content view and is returned.
        var introView = i0()

        if (introView == null) {
            introView = TextView(this).apply {
                text = "Add your custom view"
                textSize = AdUtils.a.g(
                    this@BaseAdaptyIntroActivity, 25f
                )
                gravity = Gravity.CENTER
                setTextColor(Color.BLACK)
            }
        }

        setContentView(introView)
        return introView
    }
}
