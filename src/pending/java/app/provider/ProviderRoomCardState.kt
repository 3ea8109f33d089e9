package app.provider

import jp.co.valvilio.travel.andro.provider.data.ProviderRoom

/**
 * Both lists may hold null entries, and bookmark keys and values may be null.
 */
internal data class RoomListToShow(
    val room: ProviderRoom,
    val promotionDetailList: List<PromotionDetail?>,
    val memberRateList: List<MemberRate?>,
    val bookmarkList: Map<Long?, Boolean?>
)
