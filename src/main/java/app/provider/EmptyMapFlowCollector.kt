package app.provider

import kotlinx.coroutines.flow.FlowCollector

/**
 * Emits an empty map to the collector.
 */
internal class EmptyMapFlowCollector<K, V> : suspend (FlowCollector<Map<K, V>>) -> Unit {
    override suspend fun invoke(
        collector: FlowCollector<Map<K, V>>,
    ) {
        // Emits exactly once and returns, so the flow ends after one empty map.
        collector.emit(emptyMap())
    }
}
