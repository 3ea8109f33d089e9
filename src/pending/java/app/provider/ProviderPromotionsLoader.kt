/*
 * Builds one promotion detail per room of a top plan, using the provider detail search that is
 * current right now.
 */
package app.provider

import app.flow.ConvertingFlow
import jp.co.valvilio.travel.andro.promotion.data.PromotionDetail
import jp.co.valvilio.travel.andro.search.data.repository.SearchRepository
import kotlinx.coroutines.flow.first
import provider.data.PlanConverters
import provider.data.ProviderTopPlan

/**
 * Looks up the provider detail search and builds a PromotionDetail for every room of the plan.
 */
class ProviderPromotionsLoader(
    val viewModel: ProviderDetailViewModel
) : suspend (ProviderTopPlan) -> ConvertingFlow {

    override suspend operator fun invoke(topPlan: ProviderTopPlan): ConvertingFlow {
        // first() reads only the current search value. If it is null, an empty result is returned
        // and no rooms are converted.
        val provider = (viewModel.getProviderDetailSearchUseCase.repository as SearchRepository)
            .getProviderDetailSearch().first() ?: return ConvertingFlow(emptyList(), 22)
        // Null rooms are treated like an empty list, so the result is then an empty
        // ConvertingFlow.
        val rooms = topPlan.rooms ?: emptyList()
        val promotions = ArrayList<PromotionDetail>()
        for (room in rooms) {
            // Each room gets its own offer plan built from the shared plan id and name. Rooms stay
            // in input order, so two rooms give two promotions in the same order.
            val plan = PlanConverters.toOfferPlanFromRoom(room, topPlan.planId, topPlan.planName)
            promotions.add(viewModel.getPromotionDetailUseCase.buildPromotionDetail(
                viewModel.hotelNo, plan, room.price, room.discountMembership, provider
            ))
        }
        return ConvertingFlow(promotions, 22)
    }
}
