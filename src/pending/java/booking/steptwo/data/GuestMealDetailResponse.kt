package booking.steptwo.data

import kotlinx.serialization.Serializable

/**
 * Breakfast and dinner are given separately for one guest type.
 */
@Serializable
data class GuestMealDetailResponse(
    val guestType: GuestType,
    val breakfastIncluded: MealDetail,
    val dinnerIncluded: MealDetail
)
