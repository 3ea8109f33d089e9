package booking.steptwo.data

import kotlinx.serialization.Contextual
import kotlinx.serialization.Serializable
import qe.c_2

/**
 * Contextual: a serializer for c_2 must be registered in the SerializersModule, or encoding fails.
 */
@Serializable
data class MealInfo(
    @Contextual
    val dailyGuestMealInfo: c_2
)
