/*
 * Serializable per-room data: guest counts, price breakdown, meal options and daily meal settings.
 */
package app.booking.model

import kotlinx.serialization.Serializable

@Serializable
data class RoomDetail(
    val guestNumDetail: GuestNumDetail,
    val priceBreakdown: PriceBreakdown,
    val mealOptions: MealOptions,
    val mealSettings: List<
            DailyMealSetting
            >
)
