/*
 * Selects one flow per fixed kind index for each upstream value. Kind 0 gives the loaded plan
 * items, 1 the bookmark state of the current plan, 2 the plan details after a transform, 3 the
 * plan details paired with the search in the value, and every other kind a point breakdown built
 * from the value. Only kinds 3 and above read the value argument, and they cast it.
 */
package app.provider

import app.bookmark.BookmarkQuery
import app.bookmark.Target
import app.flow.MappedFlow
import jp.co.valvilio.travel.andro.common.extension.cast
import jp.co.valvilio.travel.andro.promotion.data.PointBreakdownMaterial
import jp.co.valvilio.travel.andro.promotion.data.toDiscountedAmount
import jp.co.valvilio.travel.andro.promotion.data.toMembershipDiscountedTotalCharge
import jp.co.valvilio.travel.andro.search.data.ProviderDetailSearch
import ze.m_2
import ze.x_2

/**
 * For each upstream value, forwards to the collector the flow that belongs to [kind].
 */
class ProviderPlanFlowLambda(
    private val owner: ProviderPlanModel,
    private val kind: Int
) {
    suspend fun invoke(collector: m_2<Any?>, value: Any?) {
        when (kind) {
            0 -> x_2.n(collector, owner.planLoader.loadedItems)
            1 -> {
                val planId = owner.planId
                // Without a plan id there is nothing to look up, so a fixed "false" is emitted
                val flow = if (planId != null) {
                    // The plan id is converted to Int and then to a string, so the bookmark query
                    // uses its integer form.
                    val intValue = planId.toInt()
                    // A single query: the provider id as a string, with a set holding only this
                    // plan id.
                    val set = setOf(BookmarkQuery(owner.providerId.toString(), setOf(intValue.toString())))
                    x_2.E(
                        owner.bookmarkRepository.observeBookmarks(Target.PROVIDER_PLAN, set),
                        BookmarkMapLambda(3, null)
                    )
                } else {
                    Ae.C_2(false, 22)
                }
                x_2.n(collector, flow)
            }
            2 -> {
                val flow = MappedFlow(owner.planDetails, 2).cast<Any?>()
                x_2.n(collector, ze.C_2(PlanTransformLambda(2, null), flow))
            }
            3 -> {
                // For kind 3 the upstream value must be a ProviderDetailSearch, or the cast
                // throws.
                val search = value as ProviderDetailSearch
                x_2.n(collector, x_2.E(owner.planDetails, PlanSearchLambda(owner, search, null)))
            }
            else -> {
                // Any kind outside 0 to 3, including negatives, lands here, and the value must
                // then be a PointBreakdownMaterial.
                val material = value as PointBreakdownMaterial
                val basePointRate = material.basePointRate
                val originalPrice = material.originalPrice
                // The two discounted amounts come from extension functions on the material; the
                // raw rate, price and payment type are passed through unchanged.
                val discountedTotalCharge = material.toMembershipDiscountedTotalCharge()
                val discountedAmount = material.toDiscountedAmount()
                val paymentType = material.paymentType
                x_2.n(
                    collector,
                    x_2.E(
                        owner.pointsContext.fetchPointBreakdown(
                            owner.providerId,
                            basePointRate,
                            originalPrice,
                            discountedTotalCharge,
                            discountedAmount,
                            paymentType
                        ),
                        PointsMapLambda(3, null)
                    )
                )
            }
        }
    }
}
