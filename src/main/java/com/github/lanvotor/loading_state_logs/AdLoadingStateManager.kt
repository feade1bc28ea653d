package com.github.lanvotor.loading_state_logs

internal class AdLoadingStateManager {

    /**
     * stateTimeStamp defaults to wall-clock milliseconds at construction.
     */
    data class AdLoadingState(
        val adId: String,
        val tag: String?,
        val state: LoadingState,
        val adType: String,
        val stateTimeStamp: Long = System.currentTimeMillis()
    )
}
