/*
 * Holds one immutable snapshot of a plan's loaded detail, with an optional TravelError carried
 * beside the data, typed as a MarkerThree state.
 */
package app.provider

import java.time.LocalDate
import jp.co.valvilio.travel.andro.common.error.TravelError
import jp.co.valvilio.travel.andro.promotion.data.SalePlan
import jp.co.valvilio.travel.andro.provider.data.CancelPolicies
import jp.co.valvilio.travel.andro.provider.data.MemberRankBenefit
import jp.co.valvilio.travel.andro.search.data.PaymentType

/**
 * Most fields are nullable, so consumers must handle absent media, statuses, tags, limits and
 * dates; only the two meal flags and paymentType are always present.
 */
data class FinishedPlanState(
    val planMedia: List<PlanMedia>?,
    val planStatus: List<PlanStatuses>?,
    val minStay: Int?,
    val maxStay: Int?,
    val isBreakfastIncluded: Boolean,
    val isDinnerIncluded: Boolean,
    val paymentType: PaymentType,
    val planTags: List<TagVo>?,
    val planDescription: String?,
    val memberRankBenefit: MemberRankBenefit?,
    val cancelPolicies: CancelPolicies?,
    val salePlan: SalePlan?,
    val error: TravelError?,
    val publicationStartDate: LocalDate?,
    val publicationEndDate: LocalDate?,
) : MarkerThree {
    /**
     * Names the state Finished and prints every field, so absent values appear literally as null.
     */
    override fun toString(): String =
        "Finished(planMedia=$planMedia, planStatus=$planStatus, minStay=$minStay, maxStay=$maxStay" +
            ", isBreakfastIncluded=$isBreakfastIncluded, isDinnerIncluded=$isDinnerIncluded, paymentType=$paymentType" +
            ", planTags=$planTags, planDescription=$planDescription, memberRankBenefit=$memberRankBenefit" +
            ", cancelPolicies=$cancelPolicies, salePlan=$salePlan, error=$error" +
            ", publicationStartDate=$publicationStartDate, publicationEndDate=$publicationEndDate)"
}
