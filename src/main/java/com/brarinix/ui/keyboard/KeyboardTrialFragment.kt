/*
 * Hosts a text field for trying the keyboard, in preview or live mode as chosen by navigation
 * arguments. In live mode it adds a premium prompt unless the keyboard is both enabled and
 * premium, and on start it focuses the field and raises the soft keyboard. On resume it publishes
 * the chosen feature to the settings repository as previewFeature. On stop it clears that value
 * and hides the keyboard, so the feature stays set only between resume and stop.
 */
package com.brarinix.ui.keyboard

import activityutils.isActivityAlive
import android.content.Context
import android.os.Bundle
import android.text.method.ScrollingMovementMethod
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.navigation.fragment.navArgs
import base.BaseBindingFragment
import com.brarinix.R
import com.brarinix.model.KeyboardFeatures
import databinding.KeyboardTrialFragmentBinding
import dialog.PremiumPromptFragment
import navargs.KeyboardTrialFragmentArgs
import settings.SettingsRepository
import viewutils.hideKeyboard

class KeyboardTrialFragment : BaseBindingFragment<KeyboardTrialFragmentBinding>(R.layout.keyboard_trial_fragment) {

    val args by navArgs<KeyboardTrialFragmentArgs>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.isPreview = args.isPreview
        binding.lifecycleOwner = this

        if (!args.isPreview) {
            val hostActivity = activity
            if (isActivityAlive(hostActivity)) {
                hostActivity!!.apply {
                    val settings = SettingsRepository.get(this)
                    // return@apply leaves only the apply block, so the movement method and back
                    // button below are still set up.
                    if (settings.isKeyboardEnabled() && settings.isPremium()) return@apply

                    supportFragmentManager.apply {
                        val premiumPromptFragment = PremiumPromptFragment()
                        beginTransaction().apply {
                            add(premiumPromptFragment, premiumPromptFragment.tag)
                            // commitAllowingStateLoss lets the add go through even after state is
                            // saved, but the prompt may then be lost if state is restored.
                            commitAllowingStateLoss()
                        }
                    }
                }
            }
        }

        binding.edtText.movementMethod = ScrollingMovementMethod()
        binding.btnBack.setOnClickListener {
            openActivity(R.id.action_kbTrialFragment_to_cancelFragment)
        }
    }

    override fun onStart() {
        super.onStart()
        if (args.isPreview) return
        binding.edtText.apply {
            if (requestFocus()) {
                context?.getSystemService(Context.INPUT_METHOD_SERVICE)
                    .let { it as? InputMethodManager }
                    ?.showSoftInput(this, InputMethodManager.SHOW_IMPLICIT)
                // Puts the cursor after any existing text.
                setSelection(text.length)
            }
        }
    }

    override fun onStop() {
        super.onStop()
        settingsRepository?.previewFeature = null
        hideKeyboard(activity)
    }

    override fun onResume() {
        super.onResume()
        // args.feature takes priority over args.defaultFeature, and when both are null no feature
        // is published.
        val feature = args.feature ?: args.defaultFeature ?: return
        // valueOf throws IllegalArgumentException if the string matches no KeyboardFeatures
        // constant name.
        val features = KeyboardFeatures.valueOf(feature)
        settingsRepository?.previewFeature = features
    }
}
