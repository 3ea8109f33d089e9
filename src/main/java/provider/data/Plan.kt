/*
 * Describes one bookable plan as a serializable data class, and the file-wide LocalDateSerializer
 * handles publicationStartDate and publicationEndDate. Fields with defaults may be absent from
 * input and still decode. These include paymentType (UNKNOWN), discountMembership and
 * cancelPolicies (null), showMealInfo and isShowPaymentType (true), and the three flag holders,
 * whose Booleans start false and whose free-cancellation date starts null. The secondary
 * constructor fixes undatedCalendarAdultNum at 1 and childWithoutFreeNum at 0. It nulls every
 * benefit, sale and publication field and leaves the flag holders and display switches at their
 * defaults.
 */
@file:UseSerializers(LocalDateSerializer::class)

package provider.data

import java.time.LocalDate
import jp.co.valvilio.travel.andro.promotion.data.DiscountMembership
import jp.co.valvilio.travel.andro.promotion.data.SalePlan
import jp.co.valvilio.travel.andro.provider.data.CancelPolicies
import jp.co.valvilio.travel.andro.provider.data.MemberRankBenefit
import jp.co.valvilio.travel.andro.search.data.PaymentType
import jp.co.valvilio.travel.andro.bookmark.PlanStatus
import jp.co.valvilio.travel.andro.bookmark.PlanTag
import jp.co.valvilio.travel.andro.common.datetime.serializer.LocalDateSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.UseSerializers

/**
 * プランデータ.
 */
@Serializable
data class Plan(
        val planId: Int?,
        val planName: String,
        val planStatus: List<PlanStatus>?,
        val planDescription: String?,
        val planTags: List<PlanTag>?,
        val breakfastIncluded: Boolean,
        val dinnerIncluded: Boolean,
        val paymentType: PaymentType = PaymentType.UNKNOWN,
        val planMedia: List<ProviderMedia>?,
        val price: Price?,
        val availabilityCount: Int?,
        val undatedCalendarAdultNum: Int,
        val bookingStepUrl: String?,
        val childWithoutFreeNum: Int?,
        val memberRankBenefit: MemberRankBenefit?,
        val discountMembership: DiscountMembership? = null,
        val cancelPolicies: CancelPolicies? = null,
        val salePlan: SalePlan?,
        val publicationStartDate: LocalDate?,
        val publicationEndDate: LocalDate?,
        // The plan card's feature flags (roomdetail/BookingComponents' PlanFeatures), sent with the plan.
        val providerPlan: ProviderPlanFlags = ProviderPlanFlags(),
        val additionalCouponDivisibleItems: CouponDivisibleItems = CouponDivisibleItems(),
        val planInfo: PlanCancellationInfo = PlanCancellationInfo(),
        val showMealInfo: Boolean = true,
        val isShowPaymentType: Boolean = true,
) {
    /**
     * Creates a plan for one adult and no extra children, without benefits, sale or publication dates.
     */
    constructor(
            planId: Int?,
            planName: String,
            planStatus: List<PlanStatus>?,
            planDescription: String?,
            planTags: List<PlanTag>?,
            breakfastIncluded: Boolean,
            dinnerIncluded: Boolean,
            paymentType: PaymentType,
            planMedia: List<ProviderMedia>?,
            price: Price?,
            availabilityCount: Int?,
            bookingStepUrl: String?,
    ) : this(
            planId = planId,
            planName = planName,
            planStatus = planStatus,
            planDescription = planDescription,
            planTags = planTags,
            breakfastIncluded = breakfastIncluded,
            dinnerIncluded = dinnerIncluded,
            paymentType = paymentType,
            planMedia = planMedia,
            price = price,
            availabilityCount = availabilityCount,
            undatedCalendarAdultNum = 1,
            bookingStepUrl = bookingStepUrl,
            childWithoutFreeNum = 0,
            memberRankBenefit = null,
            discountMembership = null,
            cancelPolicies = null,
            salePlan = null,
            publicationStartDate = null,
            publicationEndDate = null,
    )

    /**
     * True only for a null planId; a planId of 0 counts as present.
     */
    fun isPlanIdNull(): Boolean = planId == null
}

/** Written from PlanFeatures' reads: whether the plan shows its point tag. */
@Serializable
data class ProviderPlanFlags(val showPointBreakdownView: Boolean = false)

/** Written from PlanFeatures' reads: the coupons the plan's coupon tags name. */
@Serializable
data class CouponDivisibleItems(val haveFreeCancellationTicket: Boolean = false, val haveCouponNotPayAnnualFeeCcl: Boolean = false)

/** Written from PlanFeatures' reads: the plan's free cancellation (the meals are the plan's own fields). */
@Serializable
data class PlanCancellationInfo(
        val freeCancellationClass: Boolean = false,
        val ychoFreeCancellationClass: Boolean = false,
        val showFreeCancellationYmd: String? = null,
        val showFreeCancelYakkanModal: Boolean = false,
)
