/*
 * Turns a plan result into one emitted value: an error holder when loading failed, otherwise a
 * PlanInfo copied field by field from the provider plan.
 */
package app.provider

import app.result.PlanResult
import app.result.PlanResultError
import app.result.PlanResultPartial
import app.result.PlanResultSuccess
import jp.co.valvilio.travel.andro.common.error.TravelError
import provider.data.ProviderPlan
import ze.m_2

suspend fun m_2<Any>.emitPlanInfo(result: PlanResult<TravelError, ProviderPlan>) {
    when (result) {
        is PlanResultError -> emit(PlanInfoError(result.error))
        is PlanResultPartial -> {
            val p = result.data
            // Partial results keep their error in the slot between salePlan and the publication
            // dates, so the data is shown alongside its error.
            emit(PlanInfo(p.planMedia, p.planStatus, p.minStay, p.maxStay, p.breakfastIncluded, p.dinnerIncluded, p.paymentType, p.planTags, p.planDescription, p.memberRankBenefit, p.cancelPolicies, p.salePlan, result.error, p.publicationStartDate, p.publicationEndDate))
        }
        is PlanResultSuccess -> {
            val p = result.data
            // Success passes null in that same slot.
            emit(PlanInfo(p.planMedia, p.planStatus, p.minStay, p.maxStay, p.breakfastIncluded, p.dinnerIncluded, p.paymentType, p.planTags, p.planDescription, p.memberRankBenefit, p.cancelPolicies, p.salePlan, null, p.publicationStartDate, p.publicationEndDate))
        }
    }
}
