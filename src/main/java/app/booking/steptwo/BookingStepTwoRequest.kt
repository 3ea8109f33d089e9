/*
 * Request body for booking step two: an item type plus a list of Step2Request entries, both
 * defaulting to empty.
 */
package app.booking.steptwo

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("jp.co.valvilio.travel.andro.bookingsteps.bookingsteps.steptwo.data.model.requests.BookingStepTwoRequest")
data class BookingStepTwoRequest(
    val itemType: String = "",
    val step2Requests: List<Step2Request> = listOf()
)
