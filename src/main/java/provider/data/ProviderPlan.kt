/*
 * Declares the serializable data for one provider plan, and the file-level annotation makes
 * kotlinx.serialization use LocalDateSerializer for the two LocalDate publication dates. Decoding
 * fills the primary constructor. The secondary constructor builds a plan in code from a smaller
 * set of non-null arguments and fixes the rest.
 */
@file:UseSerializers(LocalDateSerializer::class)

package provider.data

import java.time.LocalDate
import jp.co.valvilio.travel.andro.promotion.data.DiscountMembership
import jp.co.valvilio.travel.andro.promotion.data.SalePlan
import jp.co.valvilio.travel.andro.provider.data.CancelPolicies
import jp.co.valvilio.travel.andro.provider.data.MemberRankBenefit
import jp.co.valvilio.travel.andro.provider.data.Room
import jp.co.valvilio.travel.andro.search.data.PaymentType
import jp.co.valvilio.travel.andro.bookmark.PlanStatus
import jp.co.valvilio.travel.andro.bookmark.PlanTag
import jp.co.valvilio.travel.andro.common.datetime.serializer.LocalDateSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.UseSerializers

/**
 * In kotlinx.serialization, only the properties with defaults may be missing from the input:
 * paymentType falls back to PaymentType.UNKNOWN, and discountMembership and cancelPolicies fall
 * back to null. Every other property, nullable ones included, must be present in the input, or
 * decoding fails.
 */
@Serializable
data class ProviderPlan(
    val planId: Int?,
    val planName: String,
    val planDescription: String?,
    val paymentType: PaymentType = PaymentType.UNKNOWN,
    val planMedia: List<ProviderMedia>?,
    val breakfastIncluded: Boolean,
    val dinnerIncluded: Boolean,
    val isPlanAvailable: Boolean,
    val planTags: List<PlanTag>?,
    val planStatus: List<PlanStatus>?,
    val minStay: Int?,
    val maxStay: Int?,
    val roomTotal: Int,
    val rooms: List<Room>?,
    val memberRankBenefit: MemberRankBenefit?,
    val discountMembership: DiscountMembership? = null,
    val cancelPolicies: CancelPolicies? = null,
    val salePlan: SalePlan?,
    val publicationStartDate: LocalDate?,
    val publicationEndDate: LocalDate?
) {
    /**
     * Sets planId to a fixed value and planDescription to a fixed string. It passes null for the
     * stay limits, memberRankBenefit, salePlan and both publication dates, and lets
     * discountMembership and cancelPolicies take their null defaults; the lists and roomTotal come
     * from the caller.
     */
    constructor(
        planName: String,
        paymentType: PaymentType,
        planMedia: List<ProviderMedia>,
        breakfastIncluded: Boolean,
        dinnerIncluded: Boolean,
        isPlanAvailable: Boolean,
        planTags: List<PlanTag>,
        planStatus: List<PlanStatus>,
        roomTotal: Int,
        rooms: List<Room>
    ) : this(
        planId = 222222,
        planName = planName,
        planDescription = "",
        paymentType = paymentType,
        planMedia = planMedia,
        breakfastIncluded = breakfastIncluded,
        dinnerIncluded = dinnerIncluded,
        isPlanAvailable = isPlanAvailable,
        planTags = planTags,
        planStatus = planStatus,
        minStay = null,
        maxStay = null,
        roomTotal = roomTotal,
        rooms = rooms,
        memberRankBenefit = null,
        salePlan = null,
        publicationStartDate = null,
        publicationEndDate = null
    )
}
