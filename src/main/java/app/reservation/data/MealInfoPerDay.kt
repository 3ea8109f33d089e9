/*
 * Holds the meals for one stay date, which is decoded with LocalDateTimeSerializer; the list, its
 * entries and the date may all be null.
 */
package app.reservation.data

import java.time.LocalDateTime
import jp.co.valvilio.travel.andro.common.datetime.serializer.LocalDateTimeSerializer
import kotlinx.serialization.Serializable

@Serializable
data class MealInfoPerDay(
    val meals: List<Meal?>?,
    @Serializable(with = LocalDateTimeSerializer::class) val stayDate: LocalDateTime?,
)
