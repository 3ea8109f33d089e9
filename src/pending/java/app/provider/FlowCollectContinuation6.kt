/*
 * Asks the held CouponFlow to emit null and returns that call's result.
 */
package app.provider

import app.coupon.flow.CouponFlow

internal class FlowCollectContinuation6(private val flow: CouponFlow) {
    suspend fun invokeSuspend(): Any? = flow.emit(null)
}
