package com.brarinix.keyboard.helpers

import com.brarinix.model.KeyboardFeatures
import com.brarinix.model.SubMenuItem
import kotlinx.coroutines.flow.MutableStateFlow
import settings.SettingsRepository

/**
 * The tool options that the keyboard offers: those of the selected feature, or of the first one.
 */
class KeyboardRepository(private val settingsRepository: SettingsRepository) {

    val items = MutableStateFlow<List<SubMenuItem>>(emptyList())

    fun refresh() {
        val feature = settingsRepository.selectedFeature ?: KeyboardFeatures.entries.first()
        items.value = feature.options
    }
}
