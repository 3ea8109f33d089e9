/*
 * Serializable room-and-plan record that pairs room details (code, name, type, size, bathroom)
 * with plan terms such as meals, payment, discounts, member benefits and coupon statuses. A
 * secondary constructor builds an instance whose fields are all fixed except bathroom and payment
 * type.
 */
package provider.data

import jp.co.valvilio.travel.andro.promotion.data.DiscountMembership
import jp.co.valvilio.travel.andro.promotion.data.SalePlan
import jp.co.valvilio.travel.andro.search.data.PaymentType
import jp.co.valvilio.travel.andro.provider.data.ProviderListMemberRankBenefit
import app.reservation.data.CouponStatus
import kotlinx.serialization.Serializable

@Serializable
data class SuggestedRoomPlan(
    val planId: Int?,
    val planName: String?,
    val roomCode: String,
    val roomName: String,
    val roomType: RoomType? = RoomType.UNKNOWN,
    val roomSize: Double?,
    val roomSizeUnit: RoomSizeUnit? = null,
    val breakfastIncluded: Boolean,
    val dinnerIncluded: Boolean,
    val isSmoking: Boolean,
    val isNonSmoking: Boolean,
    val bathroomType: BathroomType = BathroomType.NO_BATH_TOILET,
    val paymentType: PaymentType = PaymentType.UNKNOWN,
    val childWithoutFreeNum: Int?,
    val discountMembership: DiscountMembership?,
    val salePlan: SalePlan?,
    val memberRankBenefit: ProviderListMemberRankBenefit?,
    val bookingStepUrl: String?,
    val status: List<CouponStatus> = listOf()
) {
    /**
     * Fills every other field with fixed values: both plan fields and all three promotion fields
     * are null, isSmoking and isNonSmoking are both true, and status is empty.
     */
    constructor(bathroomType: BathroomType, paymentType: PaymentType): this(
        null,
        null,
        "roomCode",
        "roomName",
        RoomType.SINGLE,
        288.0,
        RoomSizeUnit.SQM,
        breakfastIncluded = false,
        dinnerIncluded = false,
        isSmoking = true,
        isNonSmoking = true,
        bathroomType,
        paymentType,
        childWithoutFreeNum = 0,
        discountMembership = null,
        salePlan = null,
        memberRankBenefit = null,
        bookingStepUrl = "",
        listOf()
    )
}
