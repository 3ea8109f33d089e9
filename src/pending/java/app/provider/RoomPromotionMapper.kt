/*
 * Attaches promotion details to the rooms of a finished state and returns a new state. A loading
 * state is returned as it is.
 */
package app.provider

import jp.co.valvilio.travel.andro.promotion.data.PromotionDetail
import jp.co.valvilio.travel.andro.provider.data.Room

class RoomPromotionMapper(
    private val state: RoomState2,
    private val details: Map<Room, PromotionDetail?>
) {
    fun mapRooms(): RoomState2 {
        return when (val current = state) {
            is FinishedState -> {
                val mapped = current.rooms.map { roomToShow ->
                    PlanDetailRoomToShow(
                        room = roomToShow.room,
                        promotionDetail = details[roomToShow.room]
                    )
                }
                // Room order and the existing error carry over unchanged.
                FinishedState(mapped, current.error)
            }

            LoadingState -> LoadingState
        }
    }
}
