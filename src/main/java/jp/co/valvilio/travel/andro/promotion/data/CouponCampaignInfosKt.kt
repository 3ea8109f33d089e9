/*
 * Maps a coupon offer plan to a plan request and decides whether a super sale lets a plan be
 * reserved.
 */
@file:JvmName("CouponCampaignInfosKt")

package jp.co.valvilio.travel.andro.promotion.data

/**
 * The plan id is widened to Long and the price amount becomes a Double.
 */
fun CouponOfferPlan.toCouponPlanRequest(): CouponPlanRequest = CouponPlanRequest(
    planId?.toLong(),
    planName,
    roomCode,
    price.amount.toDouble(),
    grantPoint,
    grantPointRate,
    paymentType,
    discountId,
    childWithoutFreeNum,
    discountedTotalCharge,
    isMemberEnrolled
)

// Pre-sale plans can only be reserved when the sale allows pre-sale reservations.
fun SuperSaleInfo.toIsEnableToReserve(planId: Int?): Boolean = planId?.let {
    // A null plan id, an unlisted plan or a non-pre-sale plan all yield true.
    superSalePlanInfos.firstOrNull { it.planId == planId.toLong() }
        ?.takeIf { it.isPreSuperSalePlan == true }
        ?.let { isEligibleForPreSaleReservation }
} ?: true
