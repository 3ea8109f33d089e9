/*
 * Groups a top plan with its promotion details, member rates and bookmark flag.
 */
package app.provider

import provider.data.ProviderTopPlan

data class TopPlanToShow(
    val plan: ProviderTopPlan,
    val promotionDetailList: List<PromotionDetail>,
    val memberRateList: List<PromotionDetail>,
    val isBookmarked: Boolean,
)
