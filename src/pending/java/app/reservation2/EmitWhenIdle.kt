/*
 * Emits CouponRequest.Idle only while the owner's pageIndex is 0, and emits nothing otherwise.
 */
package app.reservation2

import app.reservation.ui.CouponRequest
import ze.m_2

class EmitWhenIdle(private val owner: MyPageViewModel) {
    suspend operator fun invoke(collector: m_2<Any?>) {
        if (owner.pageIndex.value == 0) {
            collector.emit(CouponRequest.Idle)
        }
    }
}
