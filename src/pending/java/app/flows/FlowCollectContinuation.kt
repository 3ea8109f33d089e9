/*
 * Each call emits one null value into the wrapped Collector.
 */
package app.flows

import app.flow.search.Collector

class FlowCollectContinuation(private val delegate: Collector) {

    suspend fun invokeSuspend(): Unit {
        delegate.emit(null)
    }
}
