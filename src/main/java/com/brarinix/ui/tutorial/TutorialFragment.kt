/*
 * Walks the user through enabling and then selecting the keyboard. It redraws both steps from the
 * settings repository on each resume and on each focus change reported by the host activity. Once
 * the keyboard is enabled, the enable step dims and the select step becomes active. Once premium
 * is true, it records the installed flag and navigates home. Taps on either button go home when
 * premium is true and otherwise defer to SettingsRepository.handleTutorialClick.
 */
package com.brarinix.ui.tutorial

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.navigation.ActionOnlyNavDirections
import base.BaseBindingFragment
import com.brarinix.KeyboardActivity
import com.brarinix.R
import databinding.TutorialFragmentBinding
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import settings.SettingsRepository

class TutorialFragment : BaseBindingFragment<TutorialFragmentBinding>(R.layout.tutorial_fragment),
    View.OnClickListener {

    /**
     * Assigned only in onViewCreated, so until then updateUI treats the keyboard as neither
     * enabled nor premium.
     */
    var preferenceHelper: SettingsRepository? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            btnEnable.setOnClickListener(this@TutorialFragment)
            btnSelect.setOnClickListener(this@TutorialFragment)
            preferenceHelper = SettingsRepository.get(view.context)
        }
    }

    override fun onResume() {
        super.onResume()
        updateUI()
    }

    fun updateUI() {
        // The focus listener is registered in onAttach, before any view exists, so this guard
        // keeps binding from being read too early.
        if (view?.context == null) return

        val isEnabled = preferenceHelper?.isKeyboardEnabled() == true
        val isPremium = preferenceHelper?.isPremium() == true

        with(binding) {
            // Update button states
            stepSelect.isEnabled = isEnabled
            // Dims the select step to 30% opacity until the keyboard is enabled.
            stepSelect.alpha = if (isEnabled) 1f else 0.3f

            if (isEnabled) {
                stepEnable.alpha = 0.3f
                stepEnable.isEnabled = false
                enableGuide.lottie.pauseAnimation()
                enableStatus.tvStatus.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.ic_enable, 0)
                selectGuide.lottieView.playAnimation()
            }

            // Update the status text after a short delay
            if (isPremium) {
                lifecycleScope.launch {
                    delay(500)
                    // Checks the view again after the 500 ms delay, because it may have been
                    // destroyed in the meantime.
                    if (view?.context != null) {
                        binding.selectStatus.tvStatus.setText(R.string.keyboard_trial_desc)
                    }
                }
            }

            if (isPremium) {
                val settings = SettingsRepository.get(requireContext())
                // Writes true under installedKeyboardKey before leaving; the null-safe calls skip
                // the write if sharedPreferences is null.
                settings.sharedPreferences?.edit()?.putBoolean(settings.installedKeyboardKey, true)?.apply()
                navigate(R.id.nav_host_fragment_container, ActionOnlyNavDirections(R.id.action_tutorialFragment_to_homeFragment))
            }
        }
    }

    override fun onClick(v: View) {
        preferenceHelper?.apply {
            when {
                // Both buttons share this handler, so the clicked view is never inspected.
                isPremium() -> navigate(R.id.nav_host_fragment_container, ActionOnlyNavDirections(R.id.action_tutorialFragment_to_homeFragment))
                else -> SettingsRepository.handleTutorialClick(this)
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Only a KeyboardActivity host receives the focus listener.
        if (context is KeyboardActivity)
            with(activity as KeyboardActivity) {
                onFocusChangedListener = {
                    updateUI()
                }
            }
    }

    override fun onDetach() {
        super.onDetach()
        with(activity as KeyboardActivity) {
            // Clearing the listener stops the activity from calling updateUI on a detached
            // fragment.
            onFocusChangedListener = null
        }
    }
}
