/*
 * Booking implementation giving departure and arrival as separate LocalDate and LocalTime values
 * converted by datetime serializers, plus the two place names, all required except media.
 */
package app.reservation.data

import jp.co.valvilio.travel.andro.common.datetime.serializer.LocalDateSerializer
import jp.co.valvilio.travel.andro.common.datetime.serializer.LocalTimeSerializer
import java.time.LocalDate
import java.time.LocalTime
import kotlinx.serialization.Required
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Media overrides the Booking member, goes through MediaSerializer, and must appear in input even
 * though it defaults to null.
 */
@Serializable
@SerialName("jp.co.valvilio.travel.andro.reservation.data.BaseItinerary.VehiclesItinerary.DefaultItinerary")
data class DefaultItinerary(
    @Required @Serializable(with = MediaSerializer::class) override val media: Media? = null,
    @Serializable(with = LocalDateSerializer::class) val departureDate: LocalDate,
    @Serializable(with = LocalTimeSerializer::class) val departureTime: LocalTime,
    @Serializable(with = LocalDateSerializer::class) val arrivalDate: LocalDate,
    @Serializable(with = LocalTimeSerializer::class) val arrivalTime: LocalTime,
    val departurePlace: String,
    val arrivalPlace: String,
) : Booking {
    companion object
}
