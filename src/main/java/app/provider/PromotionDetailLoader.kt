/*
 * Reads the current provider detail search once, asks the promotion detail use case for the plan's
 * promotion, and returns the result as a one-item Flow.
 */
package app.provider

import jp.co.valvilio.travel.andro.search.data.ProviderDetailSearch
import jp.co.valvilio.travel.andro.promotion.data.PromotionDetail
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOf
import provider.data.Plan
import provider.data.toOfferPlan

class PromotionDetailLoader(
    private val viewModel: RoomViewModel,
) {
    suspend operator fun invoke(plan: Plan): Flow<PromotionDetail?> {
        val planPrice = plan.price
        // first() suspends until the repository flow emits, then uses only that one value.
        val providerDetailSearch: ProviderDetailSearch? = viewModel.getProviderDetailSearchUseCase
            .searchRepository
            .getProviderDetailSearch()
            .first()
        val offerPlan = plan.toOfferPlan(
            viewModel.roomCode,
        )
        // When there is no search, the result is a single-null flow and the use case is never
        // called.
        if (providerDetailSearch == null) {
            return flowOf(null)
        }
        val promotionDetail = viewModel.getPromotionDetailUseCase
            .invoke(
                viewModel.providerId,
                offerPlan,
                planPrice,
                plan.discountMembership,
                providerDetailSearch,
            )
        return flowOf(promotionDetail)
    }
}
