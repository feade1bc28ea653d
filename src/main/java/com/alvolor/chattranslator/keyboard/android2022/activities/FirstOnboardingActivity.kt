/*
 * Runs a four-page onboarding that hides the navigation bar, starts an Adapty paywall load when
 * config allows it, and moves to the next page every five seconds. A main-looper Handler holds at
 * most one pending Runnable in autoAdvanceTask. scheduleAutoAdvance replaces that Runnable
 * whenever the base class's currentItem changes, and onDestroy removes it. If an ad is on screen
 * at launch, adPending holds off the first timer until AdDisplayState reports the ad was
 * dismissed. On the last page, goToNextPage runs once under isNavigating, clears a first-session
 * flag in shared preferences, then calls notifyNextPage(false), with MainActivity given as the
 * next activity.
 */
package com.alvolor.chattranslator.keyboard.android2022.activities

import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.View
import android.view.WindowManager
import androidx.core.content.edit
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.fragment.app.Fragment
import events.EventLogger
import com.adapty.Adapty
import com.adapty.utils.TimeInterval
import com.adapty.utils.seconds
import com.ixtano.AdaptyManager
import android.app.Activity
import androidx.activity.addCallback
import com.alvolor.chattranslator.keyboard.android2022.ui.onboarding.AppLockOnboardingFragment
import com.github.lanvotor.onboarding.BaseOnboardingActivity
import com.github.lanvotor.onboarding.PageState
import common.AdDisplayState
import databinding.ActivityFirstOnboardingBinding
import extensions.setSafeOnClickListener
import logging.AppLogger
import paywall.PaywallResultCallback
import paywall.initPaywall
import uikit.setLightStatusBar
import java.util.Locale

class FirstOnboardingActivity : BaseOnboardingActivity() {
    /**
     * Inflated on the first getBinding call and then reused, so every caller works on the same
     * views.
     */
    private val bindingLazy by lazy { ActivityFirstOnboardingBinding.inflate(layoutInflater) }
    override fun createPages(): List<Fragment> =
        listOf(AppLockOnboardingFragment.newInstance(0), AppLockOnboardingFragment.newInstance(1), AppLockOnboardingFragment.newInstance(2), AppLockOnboardingFragment.newInstance(3))
    /**
     * True while an ad from AdDisplayState is showing; scheduleAutoAdvance does nothing while it
     * is set.
     */
    private var adPending: Boolean = false
    private val handler = Handler(Looper.getMainLooper())
    /**
     * Kept so the pending advance can be removed before a new one is posted or when the activity
     * is destroyed.
     */
    private var autoAdvanceTask: Runnable? = null
    /**
     * Set when the last page is finished, so a repeated tap or a late timer cannot run the final
     * steps twice.
     */
    var isNavigating: Boolean = false
    /**
     * Written in onPageChanged and read by adCallback to start the timer only on the first page.
     */
    var currentPage: Int = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.setFlags(
            WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
            WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
        )
        val insetsController = WindowInsetsControllerCompat(
            window,
            window.decorView
        )
        insetsController.hide(WindowInsetsCompat.Type.navigationBars())
        insetsController.systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE

        // Set up Adapty once and start loading the paywall shown after the onboarding
        initPaywall()
        AdaptyManager.activity = this
        AdaptyManager.lastPaywallId = ""
        val paywallId = AdaptyManager.configHelper!!.getString("paywall_id_after_s2")
        // An empty ID or disabled ads call complete at once; a cached paywall skips loading; only
        // an uncached ID starts a request.
        if (paywallId.isEmpty()) {
            AdaptyManager.complete(AdaptyManager.onComplete)
            AppLogger.log("paywall not enabled:", AdaptyManager.TAG)
        } else if (!AdaptyManager.configHelper!!.isAdsEnabled()) {
            AdaptyManager.complete(AdaptyManager.onComplete)
            AppLogger.log("already subscribed:", AdaptyManager.TAG)
        } else if (AdaptyManager.paywallCache[paywallId] == null) {
            val defaultTimeout = 5.seconds
            val timeoutSeconds = AdaptyManager.configHelper!!.getInt("paywall_load_timeout")
            // A config value of 8 gives 8 seconds; 0 or a negative value falls back to 5 seconds.
            val loadTimeout = if (timeoutSeconds > 0) TimeInterval.seconds(timeoutSeconds) else defaultTimeout
            AppLogger.log("loading $paywallId:", AdaptyManager.TAG)
            // Passed to the callback together with the timeout and paywall ID.
            val requestTime = System.currentTimeMillis()
            EventLogger.logEvent("load_paywall_request", null)
            val language = Locale.getDefault().language
            Adapty.getPaywall(
                paywallId,
                language,
                callback = PaywallResultCallback(requestTime, loadTimeout, paywallId, this)
            )
        }

        with(getBinding()) {
            btnBack.apply {
                val dir = TextUtils.getLayoutDirectionFromLocale(Locale.getDefault())
                // Setting scaleX to -1 mirrors the back icon for right-to-left locales.
                scaleX = if (dir == View.LAYOUT_DIRECTION_RTL) -1f else 1f
            }
            btnBack.setOnClickListener { notifyNextPage(true) }
            btnNext.setSafeOnClickListener { button ->
                goToNextPage(button)
            }
        }
        // System back goes through the same notifyNextPage(true) call as the back button.
        onBackPressedDispatcher.addCallback(this) { notifyNextPage(true) }
        val adCallback = {
            if (currentPage == START_PAGE) {
                scheduleAutoAdvance()
            }
        }
        // While an ad is showing, the first timer waits for its dismissal; otherwise it starts
        // right away.
        if (AdDisplayState.isShowing) {
            adPending = true
            AdDisplayState.onDismissed {
                adPending = false
                adCallback()
            }
        } else {
            adPending = false
            adCallback()
        }

        // Each page change restarts the five-second countdown from zero.
        viewModel.currentItem.observe(this) {
            scheduleAutoAdvance()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        autoAdvanceTask?.also {
            handler.removeCallbacks(it)
        }
    }

    override fun getNextActivityClass(): Class<out Activity?> = MainActivity::class.java

    override fun onPageChanged(page: Int, state: PageState) {
        AppLogger.log("onPageStateUpdated: state : $state / $page", "Onboarding" )
        currentPage = page
        with(getBinding()) {
            // Only the last page enables tags.
            tagsEnabled = isLastPage()
            currentIndex = page
            // Both branches set the same status bar, so the only difference is that the back
            // button is hidden on the first page.
            if(page == START_PAGE) {
                btnBack.visibility = View.INVISIBLE
                setLightStatusBar(this@FirstOnboardingActivity, true)
            } else {
                btnBack.visibility = View.VISIBLE
                setLightStatusBar(this@FirstOnboardingActivity, true)
            }
        }
    }

    fun getBinding(): ActivityFirstOnboardingBinding {
        return bindingLazy
    }

    fun scheduleAutoAdvance() {
        // No timer runs on the last page, so finishing needs a tap on Next.
        if (!adPending && !isLastPage()) {
            autoAdvanceTask?.also { handler.removeCallbacks(it) }
            autoAdvanceTask = Runnable {
                // The timer takes the same path as tapping Next.
                goToNextPage(getBinding().btnNext)
            }.also { runnable ->
                handler.postDelayed(runnable, 5000)
            }
        }
    }

    fun goToNextPage(button: View) {
        if (!isLastPage()) {
            notifyNextPage(false)
        } else {
            if (isNavigating) return
            isNavigating = true
            autoAdvanceTask?.also { handler.removeCallbacks(it) }
            val prefs = getSharedPreferences(packageName, MODE_PRIVATE)
            // The flag reads as true when it is absent and is written false only once.
            if (prefs.getBoolean("key_first_onboarding_session", true)) {
                getSharedPreferences(packageName, MODE_PRIVATE).edit {
                    putBoolean("key_first_onboarding_session", false)
                }
            }
            notifyNextPage(false)
        }
    }

    companion object {
        const val START_PAGE = 0
    }
}
