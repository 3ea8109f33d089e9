/*
 * Holds a benefit's required title and optional description as a serializable value under a fixed
 * serial name.
 */
package booking.steptwo.responses

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("jp.co.valvilio.travel.andro.bookingsteps.bookingsteps.steptwo.data.model.responses.MemberRankBenefit")
data class MemberRankBenefit(
    val title: String,
    val description: String?
)
