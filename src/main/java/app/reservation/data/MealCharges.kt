/*
 * A serializable record of meal names, charges and counts for adults, children and infants, with
 * an optional date-time read through LocalDateTimeSerializer and a meal type. Every field may be
 * null.
 */
package app.reservation.data

import java.time.LocalDateTime
import jp.co.valvilio.travel.andro.common.datetime.serializer.LocalDateTimeSerializer
import jp.co.valvilio.travel.andro.currency.Money
import kotlinx.serialization.Serializable

@Serializable
data class MealCharges(
    val adultMeal: String?,
    val adultMealCharge: Money?,
    val adultMealNum: Int?,
    val childMeal: String?,
    val childMealCharge: Money?,
    val childMealNum: Int?,
    val infantMeal: String?,
    val infantMealCharge: Money?,
    val infantMealNum: Int?,
    @Serializable(with = LocalDateTimeSerializer::class) val date: LocalDateTime?,
    val mealType: String?
)
