package app.provider

import provider.data.ProviderPlan

/**
 * The lists are untyped, so readers must cast their elements.
 */
data class PlanListToShow(
    val plan: ProviderPlan,
    val promotionDetailList: List<*>,
    val memberRateList: List<*>,
    val isBookmarked: Boolean
)
