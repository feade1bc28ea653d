/*
 * Defines the intro screen on top of BaseIntroActivity by supplying the hooks that base class
 * calls. It provides the background and colour, TutActivity as the next screen, a premium observer
 * that switches ads off for premium users, ad SDK setup, the app-open ad, and a preload of the
 * shared native banner.
 */
package com.alvolor.chattranslator.keyboard.android2022.activity

import android.app.Activity
import app.ads.PrineRelAppOpenAd
import support.AdMostLoader
import com.github.lanvotor.helper.RemoteConfig
import com.github.lanvotor.inters.BaseOpenAd
import com.intro.BaseIntroActivity
import com.alvolor.chattranslator.keyboard.android2022.ChatApp
import com.alvolor.chattranslator.keyboard.android2022.R
import premium.PremiumObserver

class StartActivity : BaseIntroActivity() {
    override fun getIntroParams(): BaseIntroActivity.IntroParams {
        return BaseIntroActivity.IntroParams(
            R.drawable.bkgrnd_1,
            R.color.colorPrimaryDark,
            false
        )
    }

    override fun getNextClass(): Class<out Activity> = TutActivity::class.java

    override fun checkPremium() {
        PremiumObserver.observe("premium") { isPremium ->
            RemoteConfig.instance.get(this).isAdsEnabled = !isPremium
        }
    }

    override fun initPrinerel(completed: Runnable) {
        // completed is passed through so the base class can continue only after the ad SDK has
        // been set up.
        AdMostLoader.initialize(this, "prinerel_app_id", completed)
    }

    override fun loadOpenAd(): BaseOpenAd {
        return PrineRelAppOpenAd.AppOpenAdBuilder(this)
            .setKeys("open_ad_enabled", "prinerel_app_id", "open_ad_zone_id")
            .setTag("zaltetor_intro_inters")
            .setSettings(ChatApp.revenueListener)
            .build()
    }

    override fun loadNativeAd() {
        // The result is discarded, since this call only builds and caches ChatApp's shared banner
        // for TutActivity and later screens.
        ChatApp.getOrCreateNativeBanner(this)
    }
}
