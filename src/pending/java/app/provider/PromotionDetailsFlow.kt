/*
 * Builds one promotion detail per plan of a room from the view model's current provider-detail
 * search and use case, then wraps the list in a ConvertingFlow.
 */
package app.provider

import app.flow.ConvertingFlow
import jp.co.valvilio.travel.andro.provider.data.ProviderTopRoom
import jp.co.valvilio.travel.andro.search.data.repository.SearchRepository
import provider.data.createCouponOfferPlan
import ze.s

internal class PromotionDetailsFlow(
    private val viewModel: ProviderDetailViewModel,
) {
    suspend operator fun invoke(room: ProviderTopRoom): ConvertingFlow {
        // The cast throws if the use case's repository is not a SearchRepository.
        val searchSnapshot =
            (viewModel.providerDetailSearchUseCase.repository as SearchRepository)
                .getProviderDetailSearch()
                .s()
                ?: run {
                    // When no search snapshot is available, returns an empty flow before building
                    // any details.
                    return ConvertingFlow(emptyList())
                }
        // A room with null plans yields an empty details list rather than an early return.
        val details =
            (room.plans ?: emptyList())
                .map { plan ->
                    val offerPlan = createCouponOfferPlan(plan, room.roomCode)
                    viewModel.getPromotionDetailUseCase.buildPromotionDetail(
                        hotelNo = viewModel.hotelNo,
                        offerPlan = offerPlan,
                        priceData = plan.priceData,
                        memberDiscountApplied = plan.discountMembership,
                        search = searchSnapshot,
                    )
                }

        return ConvertingFlow(details)
    }
}
