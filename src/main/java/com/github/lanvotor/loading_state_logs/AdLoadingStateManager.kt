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

    /**
     * Process-wide record of the ad states, oldest first, with the listeners of the log screen.
     */
    companion object {
        private val states = mutableListOf<AdLoadingState>()
        private val listeners = mutableListOf<(AdLoadingState) -> Unit>()

        fun record(adId: String, tag: String?, state: LoadingState, adType: String) {
            val entry = AdLoadingState(adId, tag, state, adType)
            val current = synchronized(this) {
                states.add(entry)
                listeners.toList()
            }
            current.forEach { it(entry) }
        }

        /**
         * Registers [listener] for the states recorded from now on and returns those recorded so far.
         */
        fun addListener(listener: (AdLoadingState) -> Unit): List<AdLoadingState> = synchronized(this) {
            listeners.add(listener)
            states.toList()
        }

        fun removeListener(listener: (AdLoadingState) -> Unit) {
            synchronized(this) { listeners.remove(listener) }
        }
    }
}
