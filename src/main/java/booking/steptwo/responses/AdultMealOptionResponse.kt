/*
 * Serializable record pairing a stay counter with a meal option item list that may be null.
 */
package booking.steptwo.responses

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("jp.co.valvilio.travel.andro.bookingsteps.bookingsteps.steptwo.data.model.responses.AdultMealOptionResponse")
data class AdultMealOptionResponse(
    val stayCounter: Int,
    val mealOptionItems: List<MealOptionItemResponse>?
)
