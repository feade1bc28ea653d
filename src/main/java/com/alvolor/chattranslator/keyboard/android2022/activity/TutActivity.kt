/*
 * Supplies a tutorial screen's content, ads and destination by overriding hooks of
 * ZTutorialActivity, which decides when each hook is called. getTutorials gives three pages, each
 * pairing a drawable with a string. loadInters builds an interstitial from config key names and
 * ChatApp.appId. loadNative takes a native banner from ChatApp. getNextClass names MainActivity as
 * the next activity class.
 */
package com.alvolor.chattranslator.keyboard.android2022.activity

import app.ads.PrineRelInterstitialAd
import androidx.appcompat.app.AppCompatActivity
import com.github.lanvotor.inters.ZalteTorInters
import com.github.lanvotor.tutorial.DesignParams
import com.lanrerel.tutor.ZTutorialActivity
import com.alvolor.chattranslator.keyboard.android2022.ChatApp
import com.alvolor.chattranslator.keyboard.android2022.R
import nativead.BaseNativeAd

class TutActivity : ZTutorialActivity() {
    override fun getTutorials(): List<DesignParams.TutParams> {
        return listOf(
            DesignParams.TutParams(
                R.drawable.tutorial1,
                R.string.text_tut1,
                0
            ),
            DesignParams.TutParams(
                R.drawable.tutorial2,
                R.string.text_tut2,
                0
            ),
            DesignParams.TutParams(
                R.drawable.tutorial3,
                R.string.text_tut3,
                0
            )
        )
    }

    /**
     * Builds a new interstitial on each call: the three strings are key names handed to setKeys,
     * and the app id is read from ChatApp when this runs.
     */
    override fun loadInters(): ZalteTorInters {
        return PrineRelInterstitialAd.InterstitialBuilder(this).setKeys(
            "inters_main_enabled",
            "prinerel_app_id",
            "inters_zone_id"
        )
            .setAppId(ChatApp.appId).setRequired(true).setTag("zaltetor_tutorial_inters").build()
    }

    override fun getNextClass(): Class<out AppCompatActivity> {
        return MainActivity::class.java
    }

    override fun loadNative(): BaseNativeAd {
        return ChatApp.getNativeBanner(this)
    }
}
