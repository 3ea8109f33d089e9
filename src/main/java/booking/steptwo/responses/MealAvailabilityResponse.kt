package booking.steptwo.responses

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Breakfast and dinner availability of one guest type on one date (source form of the decompiled
 * class).
 */
@Serializable
@SerialName("jp.co.valvilio.travel.andro.bookingsteps.bookingsteps.steptwo.data.model.responses.MealAvailabilityResponse")
data class MealAvailabilityResponse(
    val hasBreakfast: MealAvailabilityStatus,
    val hasDinner: MealAvailabilityStatus
)
