package com.unity3d.ads.adplayer

import com.unity3d.ads.core.data.model.AdObject
import kotlinx.coroutines.CoroutineScope

/**
 * Creates [DisplayRecoverer] instances for Android-based full-screen recovery.
 */
fun interface DisplayRecovererFactory {
    /**
     * Create and start monitoring for a show operation.
     * Returns null if recovery is disabled.
     */
    fun create(
        opportunityId: String,
        adObject: AdObject?,
        showOptions: AndroidShowOptions,
        scope: CoroutineScope,
    ): DisplayRecoverer?
}
