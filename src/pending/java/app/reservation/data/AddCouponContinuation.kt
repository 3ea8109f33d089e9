/*
 * Holds the resumable state for CouponService.addCoupon2: argument slots, saved locals, the last
 * result and a step label, linked to the caller's continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.reservation.data

import kotlin.coroutines.jvm.internal.ContinuationImpl
import reservation.coupon.CouponService

// State kept while CouponService.addCoupon2 is suspended.
class AddCouponContinuation(val owner: CouponService, continuation: ContinuationImpl?) : ContinuationImpl(continuation) {
		var couponId: Any? = null

		var event: Any? = null

		var category: Any? = null

		var sessionToken: Any? = null

		var applicationSource: Any? = null

		var savedContinuation: AddCouponContinuation? = null

		var savedText: String? = null

		var savedOtherText: String? = null

		var savedNumber: Int = 0

		var result: Any? = null

		var label: Int = 0

		/**
		 * Stores the Result, sets label's sign bit, then re-enters addCoupon2 with null arguments
		 * and this object.
		 */
		public override fun invokeSuspend(result: Result<Any?>): Any? {
			this.result = result
			label = label or Int.MIN_VALUE
			return owner.addCoupon2(null, null, null, null, this)
		}
	}
