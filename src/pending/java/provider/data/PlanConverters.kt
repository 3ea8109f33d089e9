/*
 * Holds extension functions that turn plan, room and penalty data into UI or offer values, plus
 * helpers for filters, plan status and API results. Each of the three toOfferPlan variants returns
 * null unless it finds both a grant point and a grant point rate, and it takes discount fields
 * from whichever object it extends. groupByKey collects filter values under their search parameter
 * in first-seen order. toResultState turns a Success or Failure into a FinishedState.
 */
package provider.data

import app.design.sheets.RoomPlanFixture
import app.ui2.FutureStatus
import app.ui2.NowStatus
import app.ui2.PolicyStatus
import app.ui2.StatusHolder
import com.google.android.gms.internal.measurement.g2_2
import jp.co.valvilio.travel.andro.common.error.TravelError
import jp.co.valvilio.travel.andro.promotion.data.CouponOfferPlan
import jp.co.valvilio.travel.andro.provider.data.PlanStatus
import jp.co.valvilio.travel.andro.provider.data.Room
import app.result.ApiResults.Failure
import app.result.ApiResults as Result2
import app.result.ApiResults.Success

/**
 * First chooses a colour status for the penalty type, then wraps it in NowStatus or FutureStatus
 * as isNow directs.
 */
internal fun PenaltyType.toLightPolicy(isNow: Boolean): StatusHolder = when (this) {
    PenaltyType.NO -> PolicyStatus.GREEN
    PenaltyType.WITH -> PolicyStatus.YELLOW
    PenaltyType.DEADLINE -> PolicyStatus.RED
}.let { status ->
    if (isNow) NowStatus(status) else FutureStatus(status)
}

/**
 * Each return@let leaves only the let block, so a missing price, grant point or grant point rate
 * gives null rather than an offer.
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

/**
 * Only the first room is used, so a plan with a null or empty rooms list, or whose first room
 * lacks a price or either grant value, gives null.
 */
internal fun ProviderPlan.toOfferPlan(): CouponOfferPlan? {
    val room = rooms?.firstOrNull() ?: return null
    val grantPoint = room.price?.grantPoint ?: return null
    val grantPointRate = room.price?.grantPointRate ?: return null

    // Base price comes from the same first room whose grant values were read above.
    val price = rooms?.firstOrNull()?.price ?: throw IllegalArgumentException("Required value was null.")
    return CouponOfferPlan(
        planId, planName, room.roomCode, price.base,
        grantPoint = grantPoint.toInt(), grantPointRate = grantPointRate.toDouble().toInt(),
        childWithoutFreeNum = room.childWithoutFreeNum,
        discountedTotalCharge = discountMembership?.discountedTotalCharge,
        isMemberEnrolled = discountMembership?.isMemberEnrolled,
        discountId = discountMembership?.discountId,
        paymentType = paymentType
    )
}

/**
 * Plan id and name come from the caller, while room code, price, child count, discount and payment
 * type come from this room.
 */
internal fun Room.toOfferPlan(planId: Int?, planName: String?): CouponOfferPlan? {
    val grantPoint = price?.grantPoint ?: return null
    val grantPointRate = price?.grantPointRate ?: return null
    return CouponOfferPlan(
        planId = planId, planName = planName, roomCode = roomCode,
        basePrice = (price ?: throw IllegalArgumentException("Required value was null.")).base,
        grantPoint = grantPoint.toInt(),
        grantPointRate = grantPointRate.toDouble().toInt(),
        childWithoutFreeNum = childWithoutFreeNum,
        discountedTotalCharge = discountMembership?.discountedTotalCharge,
        isMemberEnrolled = discountMembership?.isMemberEnrolled,
        discountId = discountMembership?.discountId,
        paymentType = paymentType
    )
}

internal val statusCode19 = RoomPlanFixture(19)
internal val statusCode20 = RoomPlanFixture(20)
internal val statusCode21 = RoomPlanFixture(21)
internal val statusCode22 = RoomPlanFixture(22)
internal val statusCode23 = RoomPlanFixture(23)
internal val statusCode24 = RoomPlanFixture(24)
internal val statusCode25 = RoomPlanFixture(25)
internal val statusCode26 = RoomPlanFixture(26)
internal val statusCode27 = RoomPlanFixture(27)
internal val statusCode28 = RoomPlanFixture(28)

/**
 * Only activated ActivationSearchCondition, JoinableSearchCondition and WithIconOnly filters
 * contribute, and other BaseFilter types are skipped. Filters sharing a searchParam append to one
 * list: two joinable filters on the same param with values 1 and 2 give that key the list [1, 2].
 * LinkedHashMap keeps keys in the order they are first met.
 */
internal fun Collection<BaseFilter>.groupByKey(): LinkedHashMap<String, List<Any>> {
    val localMap = LinkedHashMap<String, List<Any>>()

    forEach {
        when (it) {
            is ActivationSearchCondition ->
                if (it.isActivated) {
                    // getOrDefault supplies an empty list for a param's first value, and the plus
                    // builds a new list instead of changing the stored one.
                    val values: List<Any> = localMap.getOrDefault(it.searchParam, emptyList())
                    localMap[it.searchParam] = values + it.searchValue
                }

            is JoinableSearchCondition,
            is WithIconOnly -> {
                val values = localMap.getOrDefault(it.searchParam, emptyList())
                localMap[it.searchParam] = values + it.searchValue
            }
        }
    }
    return localMap
}

/**
 * A null list counts as not containing ONLY_TODAY.
 */
internal fun List<PlanStatus>?.containsOnlyToday(): Boolean = this?.contains(PlanStatus.ONLY_TODAY) == true

/**
 * Success passes its value with a null error, and Failure passes an empty list with the failure's
 * error.
 */
internal fun Result2<List<*>, TravelError>.toResultState(): FinishedState =
    when (this) {
        is Success -> FinishedState(g2_2.c0(value), null)
        is Failure -> FinishedState(g2_2.c0(emptyList<Any>()), error)
    }
