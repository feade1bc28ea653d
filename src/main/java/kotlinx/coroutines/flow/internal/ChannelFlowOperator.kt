/*
 * Base class for flow operators that transform an upstream flow, where subclasses supply
 * collectUpstream. collect picks one of three paths. It calls collectUpstream directly when the
 * context is unchanged. It switches context without dispatch when only non-dispatcher elements
 * differ. Otherwise it runs collectUpstream through ChannelFlow's channel, using collectTo.
 */
package kotlinx.coroutines.flow.internal

import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.newCoroutineContext
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.coroutineContext

internal abstract class ChannelFlowOperator<S, T>(
    @JvmField protected val upstream: Flow<S>,
    context: CoroutineContext,
    capacity: Int,
    onBufferOverflow: BufferOverflow
) : ChannelFlow<T>(context, capacity, onBufferOverflow) {
    // upstream is Flow<S>
    internal abstract suspend fun collectUpstream(collector: FlowCollector<T>)

    override suspend fun collect(collector: FlowCollector<T>) {
        // fast path when no channel is needed
        if (capacity == Channel.OPTIONAL_CHANNEL) {
            // This merges the collector's context with the operator's context, so the two can be
            // compared.
            val collectContext = coroutineContext
            val newContext = collectContext.newCoroutineContext(context)
            // When merging changes nothing, upstream runs in the caller's coroutine with no extra
            // cost.
            if (newContext == collectContext)
                return collectUpstream(collector)
            // Same dispatcher means no thread hop is needed, so only the context elements are
            // swapped.
            if (newContext[ContinuationInterceptor] == collectContext[ContinuationInterceptor])
                return collectWithContextUndispatched(collector, newContext)
        }
        // slow path goes through a channel
        super.collect(collector)
    }

    /**
     * The wrapped collector emits values back in the collector's original context, while upstream
     * runs in newContext.
     */
    private suspend fun collectWithContextUndispatched(collector: FlowCollector<T>, newContext: CoroutineContext) =
        withContextUndispatched(newContext, collector.withUndispatchedContextCollector(coroutineContext)) {
            collectUpstream(it)
        }

    // ChannelFlow implementation that creates a channel and runs collectUpstream in it
    override suspend fun collectTo(scope: ProducerScope<T>) = collectUpstream(SendingCollector(scope))

    /**
     * This shows the upstream flow followed by the channel settings from ChannelFlow.
     */
    override fun toString(): String = "$upstream -> ${super.toString()}"
}
