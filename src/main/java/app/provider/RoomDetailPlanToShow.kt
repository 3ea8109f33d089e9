/*
 * Bundles a plan with its optional promotion detail, optional member rate and bookmark flag for
 * display.
 */
package app.provider

import jp.co.valvilio.travel.andro.promotion.data.MemberRateData
import jp.co.valvilio.travel.andro.promotion.data.PromotionDetail
import provider.data.Plan

data class RoomDetailPlanToShow(
    val plan: Plan,
    val promotionDetail: PromotionDetail?,
    val memberRate: MemberRateData?,
    val isBookmarked: Boolean
)
