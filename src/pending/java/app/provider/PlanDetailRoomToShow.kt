/*
 * Pairs a room with a promotion detail that may be null.
 */
package app.provider

import jp.co.valvilio.travel.andro.promotion.data.PromotionDetail
import jp.co.valvilio.travel.andro.provider.data.Room

public data class PlanDetailRoomToShow(
  public val room: Room,
  public val promotionDetail: PromotionDetail?,
)
