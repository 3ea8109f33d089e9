/*
 * Turns each plan of a room into a promotion detail, using the view model's hotel number and the
 * first value the search repository's flow emits as the shared search context for every plan.
 */
package app.provider

import jp.co.valvilio.travel.andro.promotion.data.PromotionDetail
import jp.co.valvilio.travel.andro.provider.data.ProviderRoom
import jp.co.valvilio.travel.andro.search.data.ProviderDetailSearch
import jp.co.valvilio.travel.andro.search.data.repository.SearchRepository
import kotlinx.coroutines.flow.first
import provider.data.Plan
import provider.data.toOfferPlan

internal class CouponPlanCollector(
    private val viewModel: ProviderDetailViewModel
) {

    suspend fun collect(
        room: ProviderRoom
    ): List<PromotionDetail> {
        // Suspends until the flow emits once; if that value is null, the method returns an empty
        // list before any plan is converted.
        val detailSearch: ProviderDetailSearch =
            (viewModel.getProviderDetailSearchUseCase.searchRepository as SearchRepository)
                .getProviderDetailSearch().first()
                ?: return emptyList()

        // A room whose plans are null is treated as having none, which also yields an empty list.
        val plans: List<Plan> = room.plans.orEmpty()

        // Each plan is converted and resolved one after another
        val promotionDetails: List<PromotionDetail> = plans.map { plan ->
            val offerPlan = plan.toOfferPlan(room.roomCode)
            viewModel.getPromotionDetailUseCase.buildPromotionDetail(
                viewModel.hotelNo,
                offerPlan,
                plan.price,
                plan.discountMembership,
                detailSearch
            )
        }
        return promotionDetails
    }
}
