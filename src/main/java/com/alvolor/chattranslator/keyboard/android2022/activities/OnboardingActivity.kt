package com.alvolor.chattranslator.keyboard.android2022.activities

import ads.onboardingInterAds
import android.os.Bundle
import android.view.View
import androidx.viewpager2.widget.ViewPager2
import appres.Strings
import com.github.lanvotor.inters.InterAdsModel
import com.github.lanvotor.onboarding.BaseOnboardingActivity
import com.github.lanvotor.onboarding.BaseOnboardingFragment
import com.github.lanvotor.onboarding.PageState
import common.onDebouncingClick
import databinding.ActivityOnboardingBinding
import nativeads.NativeModel
import pages.OnboardingPageOneFragment
import pages.OnboardingPageThreeFragment
import pages.OnboardingPageTwoFragment
import paywall.initPaywall
import paywall.preloadPaywall
import uikit.hideView
import uikit.setLightStatusBar
import uikit.setupFullscreen
import uikit.showView

class OnboardingActivity : BaseOnboardingActivity() {
    /**
     * Inflated on first access; createContentView hands its root to the base activity.
     */
    val binding by lazy { ActivityOnboardingBinding.inflate(layoutInflater) }

    override fun createInterAds(): InterAdsModel = onboardingInterAds(this)

    override fun createFragments(): List<BaseOnboardingFragment> {
        return listOf(
            OnboardingPageOneFragment.newInstance(),
            OnboardingPageTwoFragment.newInstance(),
            OnboardingPageThreeFragment.newInstance()
        )
    }

    override fun hasCustomView(): Boolean = true

    override fun createContentView(): View = binding.root

    override fun nextActivityClass(): Class<*> {
        return MainActivity::class.java
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setupFullscreen(this)
        initPaywall()
        // The same placement id is used by MainActivity's special offer paywall.
        preloadPaywall(this, "paywall_id_special_offer")
        // Swiping is allowed as well as the buttons.
        viewPager().isUserInputEnabled = true
        setupButtons()
    }

    override fun createNativeAds(): NativeModel? {
        return null
    }

    override fun onPageChanged(position: Int, positionOffsetState: PageState) {
        super.onPageChanged(position, positionOffsetState)
        // The first page has no back button and a non-light status bar.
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

    override fun pagerComponent(): ViewPager2.k_2? {
        super.pagerComponent()
        return null
    }

    private fun setupButtons() {
        binding.btnBack.setOnClickListener {
            // Routes through the dispatcher, so it is handled the same way as a system back press.
            onBackPressedDispatcher.onBackPressed()
        }

        binding.btnNext.onDebouncingClick {
            // Throws if the click delivers a null view.
            nextStep(it!!, 400L)
        }
    }

}
