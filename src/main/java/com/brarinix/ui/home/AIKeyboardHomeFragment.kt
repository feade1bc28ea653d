/*
 * Shows a recycler list through AIKeyboardHomeAdapter, passing it a premium flag from the settings
 * repository and an ads flag from trialState. The adapter's callback and the host activity's
 * focus-change listener both lead to refreshAdapter, which reads the two flags again and rebinds
 * the list.
 */
package com.brarinix.ui.home

import adapters.AIKeyboardHomeAdapter
import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import base.BaseBindingFragment
import com.brarinix.KeyboardActivity
import com.brarinix.R
import databinding.AIKeyboardHomeBinding
import settings.SettingsRepository

class AIKeyboardHomeFragment : BaseBindingFragment<AIKeyboardHomeBinding>(R.layout.a_i_keyboard_home) {

    var adapter: AIKeyboardHomeAdapter? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The repository is assigned here before any flag is read, so later calls to
        // refreshAdapter query the same instance.
        settingsRepository = SettingsRepository.get(view.context)
        val isPremium = settingsRepository?.isPremium() == true

        binding.btnTryKeyboard.isVisible = false

        adapter = AIKeyboardHomeAdapter(
            isPremium, trialState?.isRestricted == false
        ) {
            refreshAdapter()
        }
        binding.recyclerView.adapter = adapter

        // The cast is unchecked, and the assignment points the activity's focus callback at this
        // fragment.
        val activity = activity as KeyboardActivity
        activity.onFocusChangedListener = {
            refreshAdapter()
        }
    }

    fun refreshAdapter() {
        val isPremium = settingsRepository?.isPremium() == true
        // Despite its name, this value is true when the trial is not restricted, and it feeds
        // adsEnabled.
        val isRestricted = trialState?.isRestricted == false

        adapter?.apply {
            this.isPremium = isPremium
            adsEnabled = isRestricted
            // Rebinds every row so both new flags take effect.
            notifyDataSetChanged()
        }
    }
}
