/*
 * Suspend lambda that emits CouponRequest.a to the collector it receives.
 */
package app.reservation2

import app.reservation.ui.CouponRequest

class EmitLoadedLambda : suspend (ze.m_2<Any>) -> Unit {
  override suspend fun invoke(collector: ze.m_2<Any>) {
    collector.emit(CouponRequest.a)
  }
}
