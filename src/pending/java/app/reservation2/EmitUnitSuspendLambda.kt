/*
 * A suspend function object that emits the CouponRequest object once into the collector it
 * receives.
 */
package app.reservation2

import app.reservation.ui.CouponRequest
import kotlinx.coroutines.flow.FlowCollector

class EmitUnitSuspendLambda : suspend (FlowCollector<CouponRequest>) -> Unit {
    override suspend fun invoke(flowOwnerReceiver: FlowCollector<CouponRequest>) {
        flowOwnerReceiver.emit(CouponRequest)
    }
}
