/*
 * Serializable model holding one nullable image URL, registered under a fixed serial name.
 */
package booking.steptwo.responses

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("jp.co.valvilio.travel.andro.bookingsteps.bookingsteps.steptwo.data.model.responses.ExteriorImageResponse")
data class ExteriorImageResponse(
    val url: String?
)
