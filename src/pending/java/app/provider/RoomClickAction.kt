/*
 * Click callback that passes the room's roomCode to the callback for actionType 0, 1 or 2, and its
 * bookingStepUrl for any other value.
 */
package app.provider

import jp.co.valvilio.travel.andro.provider.data.Room

internal class RoomClickAction(
    private val callback: (String) -> Unit,
    private val room: Room,
    private val actionType: Int
) : () -> Unit {
    override fun invoke() {
        when (actionType) {
            0, 1, 2 -> callback(room.roomCode)
            else -> callback(room.bookingStepUrl)
        }
    }
}
