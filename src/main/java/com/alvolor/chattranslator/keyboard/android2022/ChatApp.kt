/*
 * Sets up app-wide services when the process starts: remote config defaults, a local notification,
 * a persistent static notification, the RevenueCat purchases client, and Adjust tracking. Adjust's
 * attribution callback then copies the current Adjust id into RevenueCat. The companion object
 * keeps the Application instance that onCreate assigns first, so remoteConfig() only works once
 * onCreate has run. It also shares state with the activities: one revenue listener that sends each
 * ad impression to both Adjust and AdRevenueReporter, the key sets handed to feature modules, and
 * a native banner that is built once and then reused.
 */
package com.alvolor.chattranslator.keyboard.android2022

import android.app.Activity
import android.app.Application
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustAttribution
import com.github.lanvotor.helper.RemoteConfig
import com.github.lanvotor.helper.ZalteTorConfigApp
import com.github.lanvotor.model.AdType
import com.github.lanvotor.module.KeyConfigs
import com.github.lanvotor.module.KeyConfigsNative
import com.github.lanvotor.staticnotif.StaticNotification
import com.revenuecat.purchases.LogLevel
import com.revenuecat.purchases.Purchases
import com.revenuecat.purchases.PurchasesConfiguration
import app.ads.PrineRelNativeAd
import app.config.AdConfig
import tracking.AdjustTracker
import settings.AdSettings
import nativead.BaseNativeAd
import reporting.AdRevenueReporter
import notification.LocalNotificationBuilder

class ChatApp : Application() {
    override fun onCreate() {
        super.onCreate()
        // This must run first: app is lateinit, and any call to remoteConfig() before it is set
        // throws UninitializedPropertyAccessException.
        app = this

        ZalteTorConfigApp(this)
            .setDefaultValues(AdConfig.defaultValues())

        // Create a LocalNotification
        LocalNotificationBuilder(this)
            .setSmallIcon(R.drawable.dkit_speak)
            .setLargeIcon(R.drawable.dkit_ic_notification)
            .build()

        StaticNotification.StaticNotificationBuilder(this)
            .withTitleAndMessage(
                getString(R.string.st_notification_title),
                getString(R.string.st_notification_message),
                R.drawable.dkit_speak, R.drawable.dkit_ic_notification
            )
            .show()

        Purchases.logLevel = LogLevel.DEBUG

        // Purchases has to be configured before the Adjust block below, because the attribution
        // listener calls Purchases.sharedInstance.
        Purchases.configure(PurchasesConfiguration.Builder(this, "goog_REVENUECAT_API_KEY")
            .build())

        // Each event id string resource is parsed with toLong(), so a resource that is not numeric
        // throws NumberFormatException during startup.
        AdjustTracker.Builder(this)
            .configure(
                getString(R.string.a__app_token),
                getString(R.string.a__evt_purchase).toLong(),
                getString(R.string.a__evt_purchase2).toLong(),
                getString(R.string.a__evt_purchase3).toLong(),
                getString(R.string.a__evt_purchase4).toLong(),
                getString(R.string.a__evt_purchase5).toLong(),
                null
            )
            .setAttributionListener { attribution ->
                syncAdjustId(attribution)
            }
            .build()
    }

    companion object {

        private lateinit var app: ChatApp

        /**
         * The app's remote config (ads switch and remote values).
         */
        fun remoteConfig(): RemoteConfig = RemoteConfig.getInstance(app)

        /**
         * Reads the current id from Adjust.getAdid() rather than anything inside the attribution
         * object, and collects device identifiers before setting it.
         */
        private fun syncAdjustId(attribution: AdjustAttribution?) {
            Purchases.sharedInstance.apply {
                collectDeviceIdentifiers()
                setAdjustID(Adjust.getAdid())
            }
        }

        /**
         * The same instance is passed to MainActivity's interstitial, StartActivity's open ad and
         * the shared native banner.
         */
        val revenueListener = object : AdSettings {
            // Each revenue callback goes to both Adjust and AdRevenueReporter with the same ecpm
            // and impressionRevenue.
            override fun onRevenue(ecpm: Double, impressionRevenue: Double) {
                AdjustTracker.instance.trackRevenue(
                    ecpm,
                    impressionRevenue,
                    mapOf(
                        1.0 to "mk2b2i",
                        5.0 to "nd0iez",
                        100.0 to "p62dv5"
                    )
                )

                AdRevenueReporter.instance.report(ecpm, impressionRevenue)
            }
        }

        /**
         * Passed to TranslateConfigure, KeyboardConfigure and SpeechConfigure as the switches for
         * ads inside those modules.
         */
        val moduleKeys = KeyConfigs(
            "module_inters_enabled",
            "module_banner_enabled",
            "module_banner_enabled"
        )

        val nativeModuleKeys = KeyConfigsNative(
            "module_native_enabled"
        )

        /**
         * Lives as long as the process, across activities, and is only ever assigned by
         * getOrCreateNativeBanner.
         */
        private var nativeBanner: BaseNativeAd? = null

        /**
         * Builds the banner with the first activity it is given and caches it. Later calls ignore
         * their activity argument and return the cached banner.
         */
        fun getOrCreateNativeBanner(activity: Activity): BaseNativeAd? {
            if (nativeBanner == null) {
                nativeBanner = PrineRelNativeAd.NativeAdBuilder(activity)
                    .setKeys("tutorial_native_enabled", "prinerel_app_id", "native_banner_zone_id")
                    .setAdType(AdType.NATIVE_BANNER)
                    .setEnabled(true)
                    .setTag("zaltetor_tutorial_native_banner")
                    .setListener(revenueListener)
                    .build()
            }
            return nativeBanner
        }

        /**
         * The shared native banner, which getOrCreateNativeBanner always builds when there is none yet.
         */
        fun getNativeBanner(activity: Activity): BaseNativeAd = getOrCreateNativeBanner(activity)!!

        /**
         * Remote config key of the PrineRel app id.
         */
        const val appId = "prinerel_app_id"

        /**
         * The shared native banner, for the onboarding screen.
         */
        fun nativeAd(activity: Activity): BaseNativeAd? = getOrCreateNativeBanner(activity)
    }
}
