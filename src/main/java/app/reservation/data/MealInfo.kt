/*
 * Serializable meal plan details: a genre and, for dinner and for breakfast, a description, count,
 * Money charge and selection number, all nullable.
 */
package app.reservation.data

import jp.co.valvilio.travel.andro.currency.Money
import kotlinx.serialization.Serializable

@Serializable
data class MealInfo(
    val genre: String?,
    val dinner: String?,
    val dinnerNum: Int?,
    val dinnerCharge: Money?,
    val dinnerSelect: Int?,
    val breakfast: String?,
    val breakfastNum: Int?,
    val breakfastCharge: Money?,
    val breakfastSelect: Int?
)
