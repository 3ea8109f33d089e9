/*
 * Holds the saved locals of a suspended ObjectWrapper.buildPromotionDetail0 call and resumes it.
 * invokeSuspend stores the outcome in result and sets the top bit of state, keeping its lower
 * bits. It then re-enters buildPromotionDetail0 with zero and null arguments plus this object,
 * which carries the real values in its fields.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package analytics2

import provider.data.PlanReference
import jp.co.valvilio.travel.andro.promotion.data.CouponOfferPlan
import jp.co.valvilio.travel.andro.promotion.data.DiscountMembership
import jp.co.valvilio.travel.andro.search.data.SearchData
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class CouponFlowContinuation(
    val owner: ObjectWrapper,
    completion: Continuation<Any?>?,
) : ContinuationImpl(completion) {

    var plan: CouponOfferPlan? = null
    var planRef: PlanReference? = null
    var membership: DiscountMembership? = null
    var search: SearchData? = null
    var result: Any? = null
    var state: Int = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        state = state or Int.MIN_VALUE
        return owner.buildPromotionDetail0(0L, null, null, null, null, this)
    }
}
