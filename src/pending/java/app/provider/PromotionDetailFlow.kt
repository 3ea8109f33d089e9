/*
 * Builds one PromotionDetail and emits it to the surrounding flow collector. The room's discount
 * membership, the view model's provider id, and the stored plan and price go with the search to
 * the use case. Its result is emitted exactly once for each call.
 */
package app.provider

import jp.co.valvilio.travel.andro.promotion.data.CouponOfferPlan
import jp.co.valvilio.travel.andro.promotion.data.PromotionDetail
import jp.co.valvilio.travel.andro.provider.data.Room
import jp.co.valvilio.travel.andro.search.data.ProviderDetailSearch
import kotlinx.coroutines.flow.FlowCollector
import provider.data.Price

class PromotionDetailFlow(
    private val repository: PlanDetailViewModel,
    private val plan: CouponOfferPlan,
    private val price: Price,
    private val room: Room
) {
    /**
     * This must run where a FlowCollector<PromotionDetail> is in context, for example inside a
     * flow builder.
     */
    context(collector: FlowCollector<PromotionDetail>)
    suspend fun collectPromotionDetail(
        search: ProviderDetailSearch
    ) {
        val discountMembership = room.discountMembership
        val emittedPromotionDetail =
            repository.getPromotionDetailUseCase.buildPromotionDetail(
                repository.providerId,
                plan,
                price,
                discountMembership,
                search
            )
        collector.emit(emittedPromotionDetail)
    }
}
