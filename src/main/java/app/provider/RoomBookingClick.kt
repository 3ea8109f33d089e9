/*
 * Click handler that passes the held room's code and the booking id it receives to toBooking.
 */
package app.provider

import jp.co.valvilio.travel.andro.provider.data.Room

class RoomBookingClick(
    private val toBooking: (String, String) -> Unit,
    private val room: Room,
    private val kind: Int,
) : (String) -> Unit {
    override fun invoke(bookingId: String) {
        when (kind) {
            0 -> toBooking(room.roomCode, bookingId)
            else -> toBooking(room.roomCode, bookingId)
        }
    }
}
