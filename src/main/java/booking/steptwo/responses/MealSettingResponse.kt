/*
 * Pairs one date with seven nullable MealAvailabilityResponse entries, one per category named by
 * the fields; any category may be absent as null. The date goes through LocalDateSerializer
 * because kotlinx.serialization has no built-in serializer for java.time.LocalDate.
 */
package booking.steptwo.responses

import java.time.LocalDate
import jp.co.valvilio.travel.andro.common.datetime.serializer.LocalDateSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("jp.co.valvilio.travel.andro.bookingsteps.bookingsteps.steptwo.data.model.responses.MealSettingResponse")
data class MealSettingResponse(
    @Serializable(LocalDateSerializer::class) val date: LocalDate,
    val adult: MealAvailabilityResponse?,
    val upClass: MealAvailabilityResponse?,
    val lowClass: MealAvailabilityResponse?,
    val infantWithMB: MealAvailabilityResponse?,
    val infantWithM: MealAvailabilityResponse?,
    val infantWithB: MealAvailabilityResponse?,
    val infantWithoutMB: MealAvailabilityResponse?
)
