package app.reservation.data

import java.time.LocalDate
import jp.co.valvilio.travel.andro.currency.Money
import kotlinx.serialization.Serializable

/**
 * One date's meals: adult, child and infant each have a meal name, charge and count, all nullable.
 */
@Serializable
data class MealCharges(
    val date: LocalDate?,
    val mealType: String?,
    val adultMeal: String?,
    val adultMealCharge: Money?,
    val adultMealNum: Int?,
    val childMeal: String?,
    val childMealCharge: Money?,
    val childMealNum: Int?,
    val infantMeal: String?,
    val infantMealCharge: Money?,
    val infantMealNum: Int?
)
