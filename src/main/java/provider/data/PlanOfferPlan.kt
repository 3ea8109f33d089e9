package provider.data

import jp.co.valvilio.travel.andro.promotion.data.CouponOfferPlan

/**
 * The coupon request's plan for a room detail plan (the pending first-commit PlanConverters' Plan.toOfferPlan,
 * which its caller PromotionDetailLoader names; the rest of that file stays out: see the README). Null without a
 * price or without both grant point fields; the rate is truncated toward zero.
 */
internal fun Plan.toOfferPlan(roomCode: String) = price?.let { price ->
    val grantPoint = price.grantPoint ?: return@let null
    val grantPointRate = price.grantPointRate ?: return@let null
    CouponOfferPlan(
        planId, planName, roomCode, price.base,
        grantPoint = grantPoint.toInt(),
        grantPointRate = grantPointRate.toDouble().toInt(),
        childWithoutFreeNum = childWithoutFreeNum,
        discountedTotalCharge = discountMembership?.discountedTotalCharge,
        isMemberEnrolled = discountMembership?.isMemberEnrolled,
        discountId = discountMembership?.discountId,
        paymentType = paymentType
    )
}
