/*
 * Reuses the AI keyboard home layout to list keyboard features. The try button opens the keyboard
 * tutorial, and tapping a feature follows that feature's own navigation action.
 */
package com.brarinix.ui.home

import adapters.KeyboardFeaturesAdapter
import android.os.Bundle
import android.view.View
import base.BaseBindingFragment
import com.brarinix.R
import databinding.AIKeyboardHomeBinding

class KeyboardFeaturesFragment : BaseBindingFragment<AIKeyboardHomeBinding>(R.layout.a_i_keyboard_home) {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.btnTryKeyboard.setOnClickListener {
            openActivity(R.id.action_suggestionListFragment_to_keyboardTutorialFragment)
        }

        binding.recyclerView.adapter = KeyboardFeaturesAdapter {
            // Taps do nothing while navController is null.
            navController?.let { controller ->
                navigate(controller, it.action)
            }
        }
    }
}
