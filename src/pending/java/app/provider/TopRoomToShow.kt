/*
 * Bundles one provider top room with its promotion, member-rate and bookmark data for display.
 */
package app.provider

import jp.co.valvilio.travel.andro.provider.data.ProviderTopRoom

data class TopRoomToShow(
    val room: ProviderTopRoom,
    val promotionDetailList: List<Promotion>,
    val memberRateList: List<Promotion>,
    val bookmarkList: Map<String, Int?>,
)
