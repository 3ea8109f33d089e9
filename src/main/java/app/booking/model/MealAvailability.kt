package app.booking.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Whether breakfast and dinner can be had (source form of the decompiled class).
 */
@Serializable
@SerialName("jp.co.valvilio.travel.andro.bookingsteps.bookingsteps.steptwo.domain.data.MealAvailability")
data class MealAvailability(
    val hasBreakfast: Boolean,
    val hasDinner: Boolean
)
