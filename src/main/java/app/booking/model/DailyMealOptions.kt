/*
 * Holds the meal type options offered on one date to adult, elementary and infant guests; every
 * field, including the date, may be null.
 */
package app.booking.model

import jp.co.valvilio.travel.andro.common.datetime.StableLocalDate
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("jp.co.valvilio.travel.andro.bookingsteps.bookingsteps.steptwo.domain.data.DailyMealOptions")
public data class DailyMealOptions(
    public val date: StableLocalDate?,
    public val adultMeal: MealTypeOptions?,
    public val elementaryMeal: MealTypeOptions?,
    public val infantMeal: MealTypeOptions?
)
