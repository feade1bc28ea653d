package com.brarinix.keyboard.service

import com.brarinix.ai_core.db.model.MessageRequestResponse
import com.brarinix.model.KeyboardFeatures
import com.brarinix.model.SubMenu
import com.brarinix.model.SubMenuItem
import kotlinx.coroutines.launch

/**
 * The service's callbacks: 0 a generated answer arrives, 1 a sub menu of the feature is tapped,
 * 2 a feature is selected, 3 a tool option is tapped, 4 a tool type is tapped.
 */
class ServiceCallback(private val service: KeyboardService, private val index: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (index) {
            0 -> service.mainScope.launch {
                TxtGeneratorFlowResponseUpdater(service, value as MessageRequestResponse?).run()
            }
            1, 3 -> service.mainScope.launch { subMenuClick(service, value as SubMenu) }
            2 -> {
                val feature = value as KeyboardFeatures
                service.settingsRepository.selectedFeature = feature
                service.keyboardRepository.refresh()
                service.itemsAdapter.setItems(feature.subMenus())
                service.showInputPanel()
                service.mainScope.launch { updateFeatureVisibility(service, feature) }
            }
            else -> {
                service.selectedItem = value as SubMenuItem
                service.toolOptionsAdapter.setItems(service.btnsAdapter.selectedFeature()?.subMenus().orEmpty())
            }
        }
    }
}
