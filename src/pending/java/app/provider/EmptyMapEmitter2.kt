/*
 * Emits a single empty map to the collector it is given, then returns.
 */
package app.provider

import kotlinx.coroutines.flow.FlowCollector

class EmptyMapEmitter : suspend (FlowCollector<Map<*, *>>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Map<*, *>>) {
        collector.emit(emptyMap<Any?, Any?>())
    }
}
