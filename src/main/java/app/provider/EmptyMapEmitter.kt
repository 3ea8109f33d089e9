/*
 * Emits one empty map to the given collector, suspending during emit.
 */
package app.provider

import kotlinx.coroutines.flow.FlowCollector

class EmptyMapEmitter {
    suspend fun emitEmptyMap(collector: FlowCollector<Map<*, *>>) {
        collector.emit(emptyMap<Any?, Any?>())
    }
}
