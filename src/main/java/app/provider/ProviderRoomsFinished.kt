package app.provider

import jp.co.valvilio.travel.andro.common.error.TravelError
import jp.co.valvilio.travel.andro.promotion.data.PromotionDetail
import jp.co.valvilio.travel.andro.provider.data.ProviderRoom

/**
 * State when the call is finished successfully or with error.
 *
 * @param providerRooms The list of provider rooms that are available.
 * @param error the Error or null if not.
 * @param promotions The promotions of each room shown, once loaded (the room cards' ProviderRoomCardState).
 * @param bookmarks Whether each plan is bookmarked, by plan id (the room cards' ProviderRoomCardState).
 */
data class ProviderRoomsFinished(
    val providerRooms: List<ProviderRoom>,
    override val error: TravelError?,
    val promotions: Map<ProviderRoom, List<PromotionDetail>> = emptyMap(),
    val bookmarks: Map<Int, Boolean> = emptyMap(),
) : ProviderRoomsState {
    /**
     * Prints as Finished(...) instead of the class name, keeping state logs short.
     */
    override fun toString(): String = "Finished(providerRooms=$providerRooms, error=$error)"
}
