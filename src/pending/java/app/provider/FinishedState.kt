/*
 * Value type for the finished room-loading result whose equals, hashCode and toString use both
 * rooms and error, so instances with equal contents compare and hash alike.
 */
package app.provider

import jp.co.valvilio.travel.andro.common.error.TravelError

/**
 * Finished state holding the loaded rooms and an optional error.
 */
class FinishedState(
    @JvmField
    val rooms: List<*>,
    @JvmField
    val error: TravelError?,
) : RoomState2 {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FinishedState) return false
        return rooms == other.rooms && error == other.error
    }

    override fun hashCode(): Int {
        // A null error adds 0, so rooms hashing to 2 with no error give 62.
        return rooms.hashCode() * 31 + (error?.hashCode() ?: 0)
    }

    override fun toString(): String {
        return "Finished(rooms=$rooms, error=$error)"
    }
}
