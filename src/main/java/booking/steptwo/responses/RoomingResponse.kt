package booking.steptwo.responses

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Which non-adult guest types the room accepts (source form of the decompiled class).
 */
@Serializable
@SerialName("jp.co.valvilio.travel.andro.bookingsteps.bookingsteps.steptwo.data.model.responses.RoomingResponse")
data class RoomingResponse(
    val acceptsUpClass: Boolean,
    val acceptsLowClass: Boolean,
    val acceptsInfantWithMB: Boolean,
    val acceptsInfantWithM: Boolean,
    val acceptsInfantWithB: Boolean,
    val acceptsInfantWithoutMB: Boolean
)
