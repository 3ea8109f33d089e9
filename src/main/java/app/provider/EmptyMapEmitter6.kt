/*
 * Emits one empty map to the collector each time run is called.
 */
package app.provider

import kotlinx.coroutines.flow.FlowCollector

class EmptyMapEmitter6(val collector: FlowCollector<Map<*, *>>) {
    suspend fun run() {
        collector.emit(emptyMap<Any?, Any?>())
    }
}
