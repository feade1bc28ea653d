package com.brarinix.keyboard.service

import com.brarinix.ai_core.db.db_helpers.UserDbHelper
import com.brarinix.keyboard.helpers.KeyboardHelper
import com.brarinix.keyboard.helpers.KeyboardRepository
import network.NetworkStatus
import settings.SettingsRepository

/**
 * Builds the service's parts on first use: 0 its settings, 1 the network status, 2 the user's
 * database helper, 3 the tool options, 4 the action runner.
 */
class ServiceInitializer(private val service: KeyboardService, private val index: Int) : () -> Any {
    override fun invoke(): Any = when (index) {
        0 -> SettingsRepository.getInstance(service)
        1 -> NetworkStatus(service)
        2 -> UserDbHelper.getInstance(service)
        3 -> KeyboardRepository(service.settingsRepository)
        else -> KeyboardHelper()
    }
}
