/*
 * Groups one provider room with the nullable promotion details, nullable member rates and a
 * bookmark map keyed by nullable ids, so a room card receives them together.
 */
package app.provider

import jp.co.valvilio.travel.andro.promotion.data.MemberRateData as MemberRate
import jp.co.valvilio.travel.andro.promotion.data.PromotionDetail
import jp.co.valvilio.travel.andro.provider.data.ProviderRoom

/** The name the room card's callers give this class. */
internal typealias ProviderRoomCardState = RoomListToShow

internal data class RoomListToShow(
    val room: ProviderRoom,
    val promotionDetailList: List<PromotionDetail?>,
    val memberRateList: List<MemberRate?>,
    val bookmarkList: Map<Long?, Boolean?>
)
