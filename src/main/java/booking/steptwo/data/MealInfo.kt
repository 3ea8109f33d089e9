package booking.steptwo.data

import kotlinx.serialization.Serializable

/**
 * One room's meals, day by day.
 */
@Serializable
data class MealInfo(
    val dailyGuestMealInfo: List<DailyGuestMealInfo>
)
