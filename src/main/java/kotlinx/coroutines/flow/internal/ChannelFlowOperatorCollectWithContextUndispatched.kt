/*
 * Delegates collection to h, passing the collector on.
 */
package kotlinx.coroutines.flow.internal

import kotlinx.coroutines.flow.FlowCollector

internal suspend fun <S, T> ChannelFlowOperator<S, T>.collectWithContextUndispatched(
  collector: FlowCollector<T>
): Unit = h(collector)
