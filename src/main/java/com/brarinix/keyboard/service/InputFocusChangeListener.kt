package com.brarinix.keyboard.service

import android.view.View

/**
 * Keys go to the internal field while it has focus, and to the host editor again once it loses it.
 */
class InputFocusChangeListener(private val service: KeyboardService) : View.OnFocusChangeListener {
    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        service.textfieldFocused = hasFocus
    }
}
