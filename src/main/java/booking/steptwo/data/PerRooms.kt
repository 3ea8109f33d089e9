/*
 * Serializable wrapper around a list of RoomDetail entries.
 */
package booking.steptwo.data

import app.booking.model.RoomDetail
import kotlinx.serialization.Serializable

@Serializable
data class PerRooms(val roomDetails : List<RoomDetail>)
