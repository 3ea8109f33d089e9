package app.provider

import jp.co.valvilio.travel.andro.common.error.TravelError

/**
 * Busy state carrying an optional [error]; its message resource is fixed.
 */
class EmptyRoomList(
    val error: TravelError?,
) : RoomMarker {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return other is EmptyRoomList && error == other.error
    }

    /**
     * Instances with equal errors hash alike; a null error contributes 0.
     */
    override fun hashCode(): Int = (error?.hashCode() ?: 0) * 31 + 2131886757.hashCode()

    override fun toString(): String = "Busy(error=$error, messageRes=2131886757)"
}
