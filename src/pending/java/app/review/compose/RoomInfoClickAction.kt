/*
 * Binds a room-info callback to one reserved room so a tap can run it with no arguments.
 */
package app.review.compose

import review.responses.ReviewReservationRoomInfo

class RoomInfoClickAction(
    val onRoomInfoClick: (String, String) -> Unit,
    val roomInfo: ReviewReservationRoomInfo,
    val selector: Int,
) : Function0<Unit> {
    override fun invoke() {
        // Zero and every other selector value both send the room's itemId, then its name.
        when (selector) {
            0 -> {
                this.onRoomInfoClick(
                    roomInfo.itemId,
                    roomInfo.name,
                )
            }

            else -> {
                onRoomInfoClick(
                    roomInfo.itemId,
                    roomInfo.name,
                )
            }
        }
    }
}
