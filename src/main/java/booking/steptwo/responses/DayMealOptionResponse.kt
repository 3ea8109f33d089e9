/*
 * Describes one day's meal choice for each guest category, decoded with kotlinx.serialization; the
 * date passes through LocalDateSerializer and each category may be null.
 */
package booking.steptwo.responses

import java.time.LocalDate
import jp.co.valvilio.travel.andro.common.datetime.serializer.LocalDateSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The serial name, not the Kotlin package, fixes this type's serialized identity.
 */
@Serializable
@SerialName("jp.co.valvilio.travel.andro.bookingsteps.bookingsteps.steptwo.data.model.responses.DayMealOptionResponse")
data class DayMealOptionResponse(
  @Serializable(with = LocalDateSerializer::class)
  val date: LocalDate,
  val adultMealOption: MealCategoryResponse?,
  val elementaryMealOption: MealCategoryResponse?,
  val infantMealOption: MealCategoryResponse?
)
