/*
 * Emits CouponRequest.LOAD once into the given collector and nothing else.
 */
package app.reservation2

import app.reservation.ui.CouponRequest
import kotlinx.coroutines.flow.FlowCollector

class StartEmitAction : suspend (FlowCollector<CouponRequest>) -> Unit {
    override suspend fun invoke(it: FlowCollector<CouponRequest>) {
        val tmp0 = CouponRequest.LOAD
        it.emit(tmp0)
    }
}
