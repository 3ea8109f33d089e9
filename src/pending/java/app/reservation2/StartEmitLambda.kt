/*
 * Sends a single CouponRequest.LOAD to the collector it is given, the same emission as
 * StartEmitAction.
 */
package app.reservation2

import app.reservation.ui.CouponRequest
import kotlinx.coroutines.flow.FlowCollector

class StartEmitLambda : suspend (FlowCollector<CouponRequest>) -> Unit {
    override suspend fun invoke(it: FlowCollector<CouponRequest>) {
        val tmp0 = CouponRequest.LOAD
        it.emit(tmp0)
    }
}
