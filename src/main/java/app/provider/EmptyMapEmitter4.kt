/*
 * Emits one empty map to the given flow collector each time it is invoked.
 */
package app.provider

import kotlinx.coroutines.flow.FlowCollector

class EmptyMapEmitter4 : suspend (FlowCollector<Map<*, *>>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Map<*, *>>) {
        collector.emit(value = mapOf<Any, Any>())
    }
}
