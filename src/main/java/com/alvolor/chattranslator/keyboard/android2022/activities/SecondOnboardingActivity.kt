/*
 * Runs a four-page onboarding flow on the base onboarding activity, using a custom layout that
 * holds Back and Next buttons. Each page change updates the button state: Back is hidden and
 * system back is disabled on the first page, and Next is relabelled on the last page. Back calls
 * notifyNextPage with true and Next calls it with false, so paging is driven by the base class. It
 * also supplies MainActivity as the next activity class.
 */
package com.alvolor.chattranslator.keyboard.android2022.activities

import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.fragment.app.Fragment
import com.github.lanvotor.onboarding.BaseOnboardingActivity
import databinding.SecondOnboardingBinding
import android.app.Activity
import com.alvolor.chattranslator.keyboard.android2022.R
import com.alvolor.chattranslator.keyboard.android2022.ui.onboarding.AppLockOnboardingFragment
import com.github.lanvotor.onboarding.PageState
import extensions.setSafeOnClickListener
import logging.AppLogger
import utils.ActivityUtils

class SecondOnboardingActivity : BaseOnboardingActivity() {
    companion object {
        private const val FIRST_PAGE = 0
    }

    /**
     * Inflated on first access. createContentView hands its root to the base class as the custom
     * view.
     */
    val binding by lazy { SecondOnboardingBinding.inflate(layoutInflater) }

    override fun getNextActivityClass(): Class<out Activity?> = MainActivity::class.java

    override fun hasCustomView(): Boolean = true

    override fun createContentView(): View = binding.root

    /**
     * Worked example with four pages: position 0 hides Back, blocks system back and shows
     * onboarding_next. Position 3 shows Back, allows system back and shows onboarding_start.
     */
    override fun onPageChanged(position: Int, state: PageState) {
        AppLogger.log("onPageStateUpdated: state : $state / $position", "Onboarding")
        if (position == FIRST_PAGE) {
            binding.btnBack.visibility = View.GONE
            ActivityUtils.setBackEnabled(this, false)
        } else {
            binding.btnBack.visibility = View.VISIBLE
            ActivityUtils.setBackEnabled(this, true)
        }
        // The last index comes from the adapter count, so four pages give 3. With no adapter the
        // count falls back to 1, so the last index is 0 and the first page is also treated as
        // last.
        val lastPage = (viewPager().adapter?.itemCount ?: 1) - 1
        if (position == lastPage) {
            binding.btnNext.text = getString(R.string.onboarding_start)
        } else {
            binding.btnNext.text = getString(R.string.onboarding_next)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Lets the window lay out beyond the screen's normal limits, such as under the system
        // bars.
        window.setFlags(
            WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
            WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
        )
        // Pages can be swiped as well as changed through the buttons.
        viewPager().isUserInputEnabled = true

        binding.btnBack.setOnClickListener { notifyNextPage(true) }

        binding.btnNext.setSafeOnClickListener { notifyNextPage(false) }
    }

    override fun createPages(): List<Fragment> {
        return listOf(AppLockOnboardingFragment.newInstance(0), AppLockOnboardingFragment.newInstance(1), AppLockOnboardingFragment.newInstance(2), AppLockOnboardingFragment.newInstance(3))
    }
}
