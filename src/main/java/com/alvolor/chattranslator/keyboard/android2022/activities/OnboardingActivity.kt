/*
 * Runs a three-page onboarding flow by filling in BaseOnboardingActivity's hooks: the page
 * fragments, a content view taken from a view binding, an interstitial, no native ad, and
 * MainActivity as the next screen. onCreate calls super first, then sets up the screen, paywall
 * and buttons. Each page change updates the back button, status bar and next-button label.
 */
package com.alvolor.chattranslator.keyboard.android2022.activities

import ads.onboardingInterAds
import android.app.Activity
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import appres.Strings
import com.alvolor.chattranslator.keyboard.android2022.ui.onboarding.AppLockOnboardingFragment
import com.github.lanvotor.inters.ZalteTorInters
import com.github.lanvotor.onboarding.BaseOnboardingActivity
import com.github.lanvotor.onboarding.PageState
import databinding.ActivityOnboardingBinding
import extensions.setSafeOnClickListener
import nativead.BaseNativeAd
import paywall.initPaywall
import paywall.preloadPaywall
import uikit.hideView
import uikit.setLightStatusBar
import uikit.setupFullscreen
import uikit.showView

class OnboardingActivity : BaseOnboardingActivity() {
    /**
     * Inflated on first access. createContentView returns its root, so the buttons wired in
     * setupButtons are the ones actually shown.
     */
    val binding by lazy { ActivityOnboardingBinding.inflate(layoutInflater) }

    override fun createInters(): ZalteTorInters? = onboardingInterAds(this)

    override fun createPages(): List<Fragment> {
        return listOf(
            AppLockOnboardingFragment.newInstance(0),
            AppLockOnboardingFragment.newInstance(1),
            AppLockOnboardingFragment.newInstance(2)
        )
    }

    /**
     * Returning true goes with createContentView supplying the binding's root as the layout.
     */
    override fun hasCustomView(): Boolean = true

    override fun createContentView(): View = binding.root

    override fun getNextActivityClass(): Class<out Activity?> {
        return MainActivity::class.java
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setupFullscreen(this)
        initPaywall()
        preloadPaywall(this, "paywall_id_special_offer")
        viewPager().isUserInputEnabled = true
        setupButtons()
    }

    override fun createNativeAd(): BaseNativeAd? {
        return null
    }

    override fun onPageChanged(position: Int, state: PageState) {
        super.onPageChanged(position, state)
        // The first page has no earlier page to return to, so the back button is hidden there.
        if (position == 0) {
            hideView(binding.btnBack)
            setLightStatusBar(this, false)
        } else {
            showView(binding.btnBack)
            setLightStatusBar(this, true)
        }

        //handle button next title
        binding.btnNext.text =
            if (position == (viewPager().adapter?.itemCount ?: 1) - 1)
                getString(Strings.getStarted)
            else
                getString(Strings.next)
    }

    override fun pagerComponent(): ViewPager2.PageTransformer? {
        super.pagerComponent()
        return null
    }

    private fun setupButtons() {
        binding.btnBack.setOnClickListener {
            // Back goes through the dispatcher, so it acts like the system back action.
            onBackPressedDispatcher.onBackPressed()
        }

        binding.btnNext.setSafeOnClickListener {
            onNextClicked(it!!, 400L)
        }
    }

}
