/*
 * Serializable record of point figures (a total and two separate balances), a list of prices, and
 * whether points are preferred.
 */
package booking.steptwo.responses

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("jp.co.valvilio.travel.andro.bookingsteps.bookingsteps.steptwo.data.model.responses.AvailablePointResponse")
data class AvailablePointResponse(
    val totalPoint: Int,
    val rakutenPoint: Int,
    val cashPoint: Int,
    val prices: List<Double>,
    val isPreferPoint: Boolean
)
