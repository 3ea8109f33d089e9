/*
 * Merges promotion details, member rank rates and bookmark flags into each top plan of a finished
 * plan list, producing a new PlanListState.
 */
package app.provider

import jp.co.valvilio.travel.andro.promotion.data.MemberRate
import jp.co.valvilio.travel.andro.promotion.data.PromotionDetail
import provider.data.ProviderTopPlan

class PlanDetailCombiner {
    suspend operator fun invoke(
        planState: PlanListState,
        promotionDetailList: Map<ProviderTopPlan, List<PromotionDetail>>,
        providerMemberRankChargeList: Map<ProviderTopPlan, List<MemberRate>>,
        planIdBookmarkMap: Map<Int, Boolean>
    ): PlanListState {
        // Loading passes through unchanged. Only FinishedPlans is rebuilt, and its error is
        // carried over as is.
        return when (planState) {
            is PlanListState.FinishedPlans -> {
                val topPlanList = planState.topPlans.map {
                    // Both maps are keyed by the plan object itself. A plan missing from a map
                    // gets an empty list instead of an error.
                    val promotionDetails = promotionDetailList[it.plan] ?: emptyList()
                    val providerMemberRankCharges = providerMemberRankChargeList[it.plan] ?: emptyList()
                    // A null planId and an id missing from the bookmark map both yield false; for
                    // example, planId 42 with no entry is shown as not bookmarked.
                    TopPlanToShow(
                        it.plan,
                        promotionDetails,
                        providerMemberRankCharges,
                        it.plan.planId?.let { planId -> planIdBookmarkMap[planId] } ?: false
                    )
                }
                PlanListState.FinishedPlans(
                    topPlans = topPlanList,
                    error = planState.error
                )
            }

            is PlanListState.Loading -> PlanListState.Loading
        }
    }
}
