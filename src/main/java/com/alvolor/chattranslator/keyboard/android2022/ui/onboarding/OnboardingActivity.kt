/*
 * Sets up the three-page onboarding by giving the base activity its pages, a native ad, an
 * interstitial and the activity class to open next.
 */
package com.alvolor.chattranslator.keyboard.android2022.ui.onboarding

import android.app.Activity
import androidx.fragment.app.Fragment
import com.github.lanvotor.inters.ZalteTorInters
import com.github.lanvotor.onboarding.BaseOnboardingActivity
import com.alvolor.chattranslator.keyboard.android2022.ChatApp
import com.alvolor.chattranslator.keyboard.android2022.activity.MainActivity
import inters.IntersConfig
import nativead.BaseNativeAd

class OnboardingActivity : BaseOnboardingActivity() {

    override fun createPages(): List<Fragment> {
        // List order matches the index that each fragment uses to pick its image and title.
        return listOf(
            AppLockOnboardingFragment.newInstance(0),
        AppLockOnboardingFragment.newInstance(1),
        AppLockOnboardingFragment.newInstance(2)
        )
    }

    override fun createNativeAd(): BaseNativeAd? {
        return ChatApp.nativeAd(this)
    }

    override fun getNextActivityClass(): Class<out Activity?> {
        return MainActivity::class.java
    }


    override fun createInters(): ZalteTorInters? {
        // The interstitial is built from the three named remote config keys, read through the
        // app's remote config, and carries its own tag.
        return IntersConfig.Builder(this)
            .remoteKeys("tutorial_inters_enabled", "prinerel_app_id", "inters_zone_id")
            .remoteConfig(ChatApp.remoteConfig())
            .tag("zaltetor_tutorial_inters")
            .build()
    }
}
