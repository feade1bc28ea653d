package com.brarinix.keyboard.service

/**
 * Selects the feature button at index, as a tap on it would.
 */
class FeatureSelectRunnable(private val service: KeyboardService, private val index: Int) : Runnable {
    override fun run() {
        service.btnsAdapter.select(index)
    }
}
