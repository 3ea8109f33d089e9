/*
 * Carries three counts, for adults, elementary children and infants with meals, plus an optional
 * list of per-day meal options, serialized under a fixed name.
 */
package booking.steptwo.responses

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("jp.co.valvilio.travel.andro.bookingsteps.bookingsteps.steptwo.data.model.responses.MealOptionResponse")
data class MealOptionResponse(
    val adultNum: Int,
    val elementaryNum: Int,
    val infantWithMealNum: Int,
    val dayMealOptions: List<DayMealOptionResponse>?
)
