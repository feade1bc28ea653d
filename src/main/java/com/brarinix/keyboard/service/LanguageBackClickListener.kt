package com.brarinix.keyboard.service

import android.view.View
import databinding.KeyboardLayoutBinding

/**
 * Leaves the language list: back to the settings panel when it lists keyboard languages, else
 * back to the keys.
 */
class LanguageBackClickListener(
    private val service: KeyboardService,
    private val binding: KeyboardLayoutBinding,
    private val changeLang: Boolean,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        KeyboardService.showPlaceholder(binding)
        if (changeLang) {
            service.onKey(-2006, null)
        }
    }
}
