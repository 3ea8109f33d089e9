/*
 * Rebuilds a finished plan list so each plan carries the promotions, member rates and selection
 * flag looked up for it in the given maps; a loading state is returned as is.
 */
package app.provider

import provider.data.ProviderPlan

internal object PlanListMerger {
    fun merge(
        planState: MarkerSix,
        promotionMap: Map<ProviderPlan, List<PromotionDetail>>,
        memberRateMap: Map<ProviderPlan, List<MemberRate>>,
        planFlags: Map<Int, Boolean>,
    ): MarkerSix {
        return when (planState) {
            is FinishedState2 -> FinishedState2(
                planList = planState.planList.map {
                    PlanListToShow(
                        promotionDetailList = promotionMap[it.plan] ?: emptyList(),
                        memberRateList = memberRateMap[it.plan] ?: emptyList(),
                        isSelected = it.plan.planId?.let { planId -> planFlags[planId] == true } ?: false,
                        plan = it.plan,
                    )
                },
                error = planState.error,
            )
            PlanListLoading -> PlanListLoading
        }
    }
}
