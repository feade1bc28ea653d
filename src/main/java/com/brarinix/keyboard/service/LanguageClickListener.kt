package com.brarinix.keyboard.service

import com.brarinix.model.SubMenu
import databinding.KeyboardLayoutBinding

/**
 * A language tapped in the language list: the keyboard language, or the translate source or
 * target, which is saved; then the list closes.
 */
class LanguageClickListener(
    private val changeLang: Boolean,
    private val service: KeyboardService,
    private val binding: KeyboardLayoutBinding,
) : (SubMenu) -> Unit {
    override fun invoke(language: SubMenu) {
        with(service) {
            if (changeLang) {
                settingsRepository.setLanguageCode(language.code)
            } else {
                if (isSourceSelected) currentSourceLanguage = language else currentTargetLanguage = language
                updateLanguageLabels()
                saveLanguagePreferences()
            }
        }
        LanguageBackClickListener(service, binding, changeLang).onClick(null)
    }
}
