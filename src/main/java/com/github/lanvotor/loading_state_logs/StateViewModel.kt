package com.github.lanvotor.loading_state_logs

import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow

/**
 * Feeds the ad-state log screen. While shown, [states] emits first every state recorded so far,
 * then each newly recorded state; every state is emitted once.
 */
internal class StateViewModel {

    private val channel = Channel<List<AdLoadingStateManager.AdLoadingState>>(Channel.UNLIMITED)

    val states: Flow<List<AdLoadingStateManager.AdLoadingState>> = channel.receiveAsFlow()

    private val listener: (AdLoadingStateManager.AdLoadingState) -> Unit = { state ->
        channel.trySend(listOf(state))
    }

    fun showLogs() {
        channel.trySend(AdLoadingStateManager.addListener(listener))
    }

    fun hideLogs() {
        AdLoadingStateManager.removeListener(listener)
    }
}
