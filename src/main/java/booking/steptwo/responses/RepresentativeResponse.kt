/*
 * Serializable model of a representative's nullable name and telephone plus non-null male and
 * female counts, under a fixed serial name.
 */
package booking.steptwo.responses

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("jp.co.valvilio.travel.andro.bookingsteps.bookingsteps.steptwo.data.model.responses.RepresentativeResponse")
data class RepresentativeResponse(
    val firstName: String?,
    val lastName: String?,
    val telephone: String?,
    val maleNum: Int,
    val femaleNum: Int
)
