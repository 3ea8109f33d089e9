@file:UseSerializers(LocalDateSerializer::class, LocalTimeSerializer::class)

package app.reservation.data

import java.time.LocalDate
import java.time.LocalTime
import jp.co.valvilio.travel.andro.common.datetime.serializer.LocalDateSerializer
import jp.co.valvilio.travel.andro.common.datetime.serializer.LocalTimeSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.UseSerializers

/**
 * Declared nowhere in the tree; written from the list card (ItinerariesCard): one leg of a rental
 * car or a bus, from its pick-up (or boarding) date, time and place to its drop-off date, time and
 * place; a missing date or time leaves that side's date-time out.
 */
@Serializable
data class RouteItinerary(
    val startDate: LocalDate?,
    val startTime: LocalTime?,
    val endDate: LocalDate?,
    val endTime: LocalTime?,
    val pickupLocation: String,
    val dropoffLocation: String,
)
