/*
 * Serializable passenger leg whose departure and arrival timestamps and places may each be null.
 * Timestamps are encoded through LocalDateTimeSerializer.
 */
@file:UseSerializers(LocalDateTimeSerializer::class)

package app.reservation.data

import java.time.LocalDateTime
import jp.co.valvilio.travel.andro.common.datetime.serializer.LocalDateTimeSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.UseSerializers

@Serializable
data class Passenger(
    val departureDate: LocalDateTime?,
    val arrivalDate: LocalDateTime?,
    val departurePlace: Place?,
    val arrivalPlace: Place?
)
