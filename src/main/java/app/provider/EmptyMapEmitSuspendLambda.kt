/*
 * Suspend function object emitting one empty map to the collector it is invoked with.
 */
package app.provider

import kotlinx.coroutines.flow.FlowCollector

/**
 * Coroutine that emits empty map
 */
class EmptyMapEmitSuspendLambda : suspend (FlowCollector<Map<*, *>>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Map<*, *>>) {
        collector.emit(emptyMap<Any?, Any?>())
    }
}
