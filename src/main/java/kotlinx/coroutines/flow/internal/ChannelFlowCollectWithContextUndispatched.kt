package kotlinx.coroutines.flow.internal

import kotlinx.coroutines.flow.FlowCollector

/**
 * Calls collectUpstream directly and does no context switch or dispatch of its own.
 */
internal suspend fun <T> ChannelFlowOperator<*, T>.collectWithContextUndispatched(
    collector: FlowCollector<T>
) {
    collectUpstream(collector)
}
