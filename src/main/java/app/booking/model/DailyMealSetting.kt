package app.booking.model

import jp.co.valvilio.travel.andro.common.datetime.StableLocalDate
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Meal availability for each guest category on a single date.
 */
@Serializable
@SerialName("jp.co.valvilio.travel.andro.bookingsteps.bookingsteps.steptwo.domain.data.DailyMealSetting")
public data class DailyMealSetting(
    public val date: StableLocalDate?,
    public val adultMealAvailability: MealAvailability?,
    public val upClassMealAvailability: MealAvailability?,
    public val lowClassMealAvailability: MealAvailability?,
    public val infantWithMealAndBedAvailability: MealAvailability?,
    public val infantWithMealAvailability: MealAvailability?,
    public val infantWithBedAvailability: MealAvailability?,
    public val infantWithoutMealAndBedAvailability: MealAvailability?
)
