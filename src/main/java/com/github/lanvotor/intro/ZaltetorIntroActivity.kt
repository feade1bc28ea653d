/*
 * Runs a launch screen whose view, premium check, ads and next activity come from subclasses.
 * onCreate hides the navigation bar, logs analytics for static and remote notification clicks, and
 * builds the next intent with the launch extras. It then either waits for
 * ZalteTorConfigApp.connectFirebase to report success or calls continueApp at once. continueApp
 * waits for initPrinerel, an optional notification-permission check and the consent prompt. Only
 * then does it choose a route: show an open ad with the next intent, or start the next activity
 * and finish.
 */
package com.github.lanvotor.intro

import android.app.Activity
import android.content.Intent
import android.content.res.Resources
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import analytics.Analytics
import analytics.AnalyticsContext
import app.util.AppUtils
import apputils.HandlerProvider
import com.github.lanvotor.helper.ZalteTorConfigApp
import com.github.lanvotor.helper.RemoteConfig
import com.github.lanvotor.inters.ZalteTorOpenAd
import com.github.lanvotor.staticnotif.StaticNotification
import com.github.lanvotor.update.UpdateDialog
import com.github.lanvotor.utils.AdUtils
import app.consent.ConsentManager
import logging.AppLogger
import pushclick.NotificationClick
import pushnotification.NotificationRegistry

abstract class ZaltetorIntroActivity : AppCompatActivity() {

    protected open fun customView(): View? {
        return null
    }

    private var openAd: ZalteTorOpenAd? = null


    /**
     * When false, onCreate skips the Firebase step and calls continueApp directly. The flag is
     * read only after initContentView and checkPremium, so setting it from either still takes
     * effect.
     */
    private var connectToFirebase = true
    protected open fun setConnectToFirebase(connectToFirebase: Boolean) {
        this.connectToFirebase = connectToFirebase
    }

    protected open fun getConnectToFirebase(): Boolean {
        return connectToFirebase
    }



    protected abstract fun checkPremium()

    protected abstract fun initPrinerel(block: Runnable)

    protected abstract fun loadOpenAd(): ZalteTorOpenAd?
    protected abstract fun loadNativeAd()

    protected abstract fun getNextClass(): Class<out Activity>

    protected abstract fun initContentView(): View
    protected open fun nextIntent() : Intent {
       return Intent(this, getNextClass())
    }
    /**
     * Assigned in onCreate before any path can reach navigateNext or startNormal; reading it
     * earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var nextIntent : Intent

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Log.d(TAG, "onCreate: started")

        val view = initContentView()

        supportActionBar?.apply { hide() }
        // Hiding all system bars and then showing the status bars again leaves only the navigation
        // bar hidden; a swipe brings it back for a while.
        val insetsController = WindowInsetsControllerCompat(window, view)
        insetsController.hide(WindowInsetsCompat.Type.systemBars())
        insetsController.show(WindowInsetsCompat.Type.statusBars())
        window.setFlags(
            WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
            WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
        )
        insetsController.systemBarsBehavior =
            WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE



        checkPremium()

        StaticNotification.handleNotifClick(this, object : StaticNotification.OnStaticNotifClickListener {
            override fun onClick() {
                Analytics.of(AnalyticsContext).logEvent("static_notif_click_all", null)
                // The clicked button's id comes from the launch intent. -1 means no id, so a
                // missing intent or extra matches no entry below.
                val id = intent?.getIntExtra("static_notif_btn_id", -1) ?: -1
                StaticNotification.notifList
                    .forEach {
                        if (it.btnId != -1 && id != -1 && it.btnId == id) {
                            try {
                                // getResourceEntryName throws NotFoundException when id is not a
                                // resource id, and the catch logs the entry's own eventName
                                // instead. Example: an id whose resource is named play logs
                                // static_play.
                                val resourceEntryName = resources.getResourceEntryName(id)
                                Analytics.of(AnalyticsContext).logEvent("static_$resourceEntryName", null)
                            } catch (e: Resources.NotFoundException) {
                                it.eventName?.let {
                                    Analytics.of(AnalyticsContext).logEvent(it, null)
                                }
                                e.printStackTrace()
                            }
                        }
                    }
            }
        })

        NotificationRegistry.register(this, object : NotificationClick.ClickListener {
            override fun onClick() {
                Analytics.of(AnalyticsContext).logEvent("remote_notification_click", null)
            }
        })

        nextIntent = nextIntent()
        // Copies the launch extras, such as the static notification button id, onto the next
        // intent so the following activity receives them.
        intent?.apply { extras?.let { nextIntent.putExtras(it) } }

        if (getConnectToFirebase()) {
            ZalteTorConfigApp.connectFirebase(this,

                object : UpdateDialog.UpdateListener {
                    override fun onFinished(isSuccess: Boolean) {
                        AppLogger.debug("connected to firebase, waiting for the continue app if next : true, next:$isSuccess",
                            TAG)
                        // When isSuccess is false, continueApp is not called and the app stays on this
                        // screen.
                        if (isSuccess) continueApp()
                    }
                })
        } else {

            AppLogger.info("firebase connection ignored, running continue app",
                TAG)
            continueApp()
        }


    }

    /**
     * The chain runs in this order: initPrinerel's callback, then the main thread, then an
     * optional permission request, then runnable posted to the HandlerProvider handler, then the
     * consent prompt, then the route choice.
     */
    private fun continueApp() {
        Log.d(TAG, "continueApp: started")
        val runnable = Runnable {
            // Every step runs later, so the activity may have finished meanwhile; both checks stop
            // the chain when AdUtils.isContextValid rejects it.
            if (!AdUtils.isContextValid(this)) {
                Log.d(TAG, "continueApp: context not valid")
                return@Runnable
            }
            ConsentManager.askConsent(this, Runnable {
                if (!AdUtils.isContextValid(this)) {
                    Log.d(TAG, "askContent: context not valid")
                    return@Runnable
                }
                if (!AppUtils.isCustomIntent(intent)) {
                    Log.d(TAG, "continueApp: !AppUtils.isCustomIntent(intent)")
                    startNormal()
                } else {
                    Log.d(TAG, "continueApp: AppUtils.isCustomIntent")
                    val hasTutor = AppUtils.isCustomIntent(intent)
                    // The test type goes to the next activity as a Serializable extra under
                    // static_notif_ad_test. Example: with_tutor has openAds false, so only the
                    // native ad loads and the next activity starts without an open ad.
                    val testType = staticNotifTestType()
                    nextIntent.putExtra("static_notif_ad_test",testType)
                    if (hasTutor && !testType.openAds) {
                        loadNativeAd()
                        navigateNext()
                    } else {
                        startNormal()
                    }
                }
            })
        }
        initPrinerel(Runnable {
            // Hops to the main thread, whichever thread initPrinerel calls back on.
            runOnUiThread {
                Log.d(TAG, "continueApp: initPrinerel runnable")
                // For the intro showcase the permission check runs first and posts runnable from
                // its callback; otherwise runnable is posted at once.
                if (StaticNotification.isShowCase(this, "intro")) {
                    StaticNotification.checkNotifPermission(this, Runnable {
                        HandlerProvider.getHandler(this).post(runnable)
                    })
                } else {
                    HandlerProvider.getHandler(this).post(runnable)
                }
            }
        })
    }

    private fun navigateNext() {
        startActivity(nextIntent)
        finish()
    }

    /**
     * Loads both ads, then navigates at once when loadOpenAd returns null. Otherwise the open ad
     * receives the next intent and the zaltetor_intro_inters tag.
     */
    private fun startNormal() {

        Log.d(TAG, "startNormal: started")
        openAd = loadOpenAd()
        loadNativeAd()
        Log.d(TAG, "startNormal: openAd:$openAd")
        if (openAd == null) {
            navigateNext()
        } else {
            openAd?.let {
                it.showWithIntent(nextIntent, "zaltetor_intro_inters")
            } ?: run {
                Handler(Looper.getMainLooper()).postDelayed({ navigateNext() }, 1000)
            }
        }
    }

    /**
     * Variants for launches through a custom intent; continueApp reads openAds to pick startNormal
     * or direct navigation.
     */
    enum class StaticNotifTest(val openAds:Boolean,
                               val tut:Boolean,
                               private val s2Inters:Boolean) {
        with_openad(true, true, true),
        with_tutor(false, true, true),
        without_tutor(true, false,false),
        open_menu(false,false,false)
    }

    /**
     * Any remote value other than the four names falls back to with_openad.
     */
    fun staticNotifTestType(): ZaltetorIntroActivity.StaticNotifTest {
        val testType = RemoteConfig.getInstance(this).getString("static_notif_ad_test")
        return when (testType) {
            "with_openad" -> StaticNotifTest.with_openad
            "with_tutor" -> StaticNotifTest.with_tutor
            "without_tutor" -> StaticNotifTest.without_tutor
            "open_menu" -> StaticNotifTest.open_menu
            else -> StaticNotifTest.with_openad
        }
    }

    companion object {
        private const val TAG = "IntroActivityLog"
    }
}
