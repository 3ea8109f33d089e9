package app.provider

import jp.co.valvilio.travel.andro.promotion.data.CouponOfferPlan
import jp.co.valvilio.travel.andro.provider.data.Room
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapLatest
import provider.data.toOfferPlan

/**
 * Builds the booking promotion detail flow for a room.
 *
 * This class is responsible for:
 * - Retrieving room price information
 * - Converting a room into a coupon offer plan
 * - Mapping the latest provider detail search data into booking promotion details
 */
internal class RoomPlanLoader(
    private val room: Room,
    private val parent: PlanDetailViewModel,
) {
    /**
     * The plan and price are read once per call, so every emission of the returned flow reuses the
     * same plan and price.
     */
    suspend operator fun invoke(): Flow<*> {
        val price = room.price
        val plan: CouponOfferPlan = room.toOfferPlan(planIndex = parent.planIndex, point = null)

        // flatMapLatest cancels the previous promotion detail flow whenever a new search result
        // arrives, so only the latest result drives the output.
        return parent.providerDetailUseCase.searchRepository.getProviderDetailSearch()
            .flatMapLatest { result ->
                parent.bookingPromotionDetailFlow(
                    data = result,
                    plan = plan,
                    price = price,
                    room = room,
                )
            }
    }
}
