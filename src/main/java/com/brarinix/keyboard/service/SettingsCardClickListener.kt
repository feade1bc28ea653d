package com.brarinix.keyboard.service

import android.view.View
import databinding.KeyboardLayoutBinding
import databinding.KeyboardLayoutBinding.SettingsPanelBinding

/**
 * The settings panel's language card: the panel gives way to the list of keyboard languages.
 */
class SettingsCardClickListener(
    private val panel: SettingsPanelBinding,
    private val service: KeyboardService,
    private val binding: KeyboardLayoutBinding,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        panel.root.visibility = View.GONE
        service.setupLanguagesSelector(binding, source = true, changeLang = true)
    }
}
