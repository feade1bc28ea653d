/*
 * Forwards an engaged-click report to the ad callback under the "engaged_click_context" key, and
 * sends nothing when the report cannot be converted.
 */
package io.bidmachine

import callbacks.UnifiedAdCallback
import engagement.EngagedClickReport

internal class EngagedClickTrackingObjectImpl(private val unifiedAdCallback: UnifiedAdCallback) {

    fun reportEngagedClick(engagedClickReport: EngagedClickReport) {
        engagedClickReport.toContextValue()?.let { contextValue ->
            unifiedAdCallback.onEngagedClick(
                mapOf("engaged_click_context" to contextValue)
            )
        }
    }
}
