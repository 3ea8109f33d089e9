/*
 * Emits CancelStateLoading into any collector of Any as its single value.
 */
package app.reservation2

import kotlinx.coroutines.flow.FlowCollector

object InitialStateEmitter {
    suspend fun emit(flowCollector: FlowCollector<Any>) {
        flowCollector.emit(CancelStateLoading)
    }
}
