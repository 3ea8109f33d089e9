package app.provider

import jp.co.valvilio.travel.andro.provider.data.Room

/**
 * Passes the room code to [callback], together with the room name for type 0
 * and the undated calendar adult count otherwise.
 */
class RoomClickAction2(
    private val callback: (String, Any) -> Unit,
    private val room: Room,
    private val type: Int
) : () -> Unit {
    /**
     * The second callback argument changes with type: the room name for 0, the undated calendar
     * adult count for any other value.
     */
    override fun invoke() {
        when(type){
            0 -> {
                callback(room.roomCode, room.roomName)
            }
            else -> {
                callback(room.roomCode, room.undatedCalendarAdultNum)
            }
        }
    }
}
