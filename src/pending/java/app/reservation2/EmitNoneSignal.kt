/*
 * Emits CouponRequest.Idle to the given collector each time it is invoked.
 */
package app.reservation2

import app.reservation.ui.CouponRequest
import ze.m_2

class EmitNoneSignal {
    suspend operator fun invoke(collector: m_2<Any?>) {
        collector.emit(CouponRequest.Idle)
    }
}
