package app.provider

import app.flow.ConvertingFlow
import jp.co.valvilio.travel.andro.search.data.ProviderDetailSearch
import kotlinx.coroutines.flow.first
import provider.data.Plan
import provider.data.PlanConverters

class PromotionDetailLoader(
    private val viewModel: RoomDetailPlanViewModel,
) {
    suspend operator fun invoke(plan: Plan): ConvertingFlow {
        val planPrice = plan.price
        // Reads only the first value emitted by the stored provider detail search and stops
        // collecting.
        val providerDetailSearch: ProviderDetailSearch? = viewModel.getProviderDetailSearchUseCase
            .searchRepository
            .getProviderDetailSearch()
            .first()
        val offerPlan = PlanConverters.toOfferPlan(
            plan,
            viewModel.roomCode,
        )
        // Without a stored search, no promotion detail is requested and the flow wraps null.
        if (providerDetailSearch == null) {
            return ConvertingFlow(null)
        }
        val promotionDetail = viewModel.getPromotionDetailUseCase
            .invoke(
                viewModel.providerId,
                offerPlan,
                planPrice,
                plan.discountMembership,
                providerDetailSearch,
            )
        return ConvertingFlow(promotionDetail)
    }
}
