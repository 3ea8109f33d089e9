/*
 * Emits ClickEvent2 once into whatever flow collector it is handed.
 */
package app.provider

import kotlinx.coroutines.flow.FlowCollector

class ClickFlowCollector : suspend (FlowCollector<Any?>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>) {
        collector.emit(ClickEvent2)
    }
}
