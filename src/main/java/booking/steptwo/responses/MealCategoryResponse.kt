package booking.steptwo.responses

import kotlinx.serialization.Serializable

/**
 * Meal options by category: breakfast and dinner.
 */
@Serializable
data class MealCategoryResponse(
    val breakfast: AdultMealOptionResponse?,
    val dinner: AdultMealOptionResponse?
)
