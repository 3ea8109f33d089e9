/*
 * Serializable step-two response: an item type string plus the list of Step2Response entries.
 */
package booking.steptwo.responses

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("jp.co.valvilio.travel.andro.bookingsteps.bookingsteps.steptwo.data.model.responses.BookingStepTwoResponse")
data class BookingStepTwoResponse(
    val itemType: String,
    val step2Responses: List<Step2Response>
)
