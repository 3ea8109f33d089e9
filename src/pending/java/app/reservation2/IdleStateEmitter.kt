/*
 * Emits CouponRequest into a collector; LoadCancelFormLambda hands it to CombinedFlow.
 */
package app.reservation2

import kotlinx.coroutines.flow.FlowCollector
import app.reservation.ui.CouponRequest

object IdleStateEmitter {
    suspend fun emit(flowCollector: FlowCollector<Any>) {
        flowCollector.emit(CouponRequest)
    }
}
