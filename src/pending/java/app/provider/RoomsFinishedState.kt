/*
 * Holds the outcome of a finished top-rooms load: the rooms and an optional error.
 */
package app.provider

import jp.co.valvilio.travel.andro.common.error.TravelError

data class RoomsFinishedState(
    val topRooms: List<*>,
    val error: TravelError?,
) : TopRoomsState {
    override fun toString(): String = "Finished(topRooms=$topRooms, error=$error)"
}
