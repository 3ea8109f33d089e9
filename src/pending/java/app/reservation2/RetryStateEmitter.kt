/*
 * Emits CancelEventLoading into any collector of Any as its one value.
 */
package app.reservation2

import kotlinx.coroutines.flow.FlowCollector

object RetryStateEmitter {
    suspend fun emit(flowCollector: FlowCollector<Any>) {
        flowCollector.emit(CancelEventLoading)
    }
}
