package com.github.lanvotor.loading_state_logs

/**
 * Steps of an ad's life that the ad-state log records.
 */
internal enum class LoadingState {
    REQUESTED,
    LOADED,
    FAILED,
    SHOWN,
    CLICKED,
    CLOSED
}
