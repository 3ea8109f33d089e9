/*
 * Sends the CouponRequest.Idle value to the collector on each call.
 */
package app.reservation2

import app.reservation.ui.CouponRequest
import ze.m_2

class EmitNoneState {
    suspend operator fun invoke(collector: m_2<Any?>) {
        collector.emit(CouponRequest.Idle)
    }
}
