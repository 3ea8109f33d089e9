/*
 * Serializable member record in which only the name is non-null; email, address and work address
 * may be null.
 */
package booking.steptwo.responses

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("jp.co.valvilio.travel.andro.bookingsteps.bookingsteps.steptwo.data.model.responses.MemberResponse")
data class MemberResponse(
    val name: String,
    val email: String?,
    val address: String?,
    val workAddress: String?
)
