/*
 * Serializable special itinerary leg: nullable media plus required departure and arrival dates,
 * times and places, with dates read through LocalDateSerializer and times kept as plain strings.
 * It meets ReservationRequest by returning media as its contact.
 */
package app.reservation.data

import java.time.LocalDate
import jp.co.valvilio.travel.andro.common.datetime.serializer.LocalDateSerializer
import kotlinx.serialization.Serializable

@Serializable
data class SpecialItinerary(
    val media: Media?,
    // 乗車日
    @Serializable(with = LocalDateSerializer::class)
    val departureDate: LocalDate,
    // 乗車時刻
    val departureTime: String,
    // 降車日
    @Serializable(with = LocalDateSerializer::class)
    val arrivalDate: LocalDate,
    // 降車時刻
    val arrivalTime: String,
    // 出発地
    val departurePlace: String,
    // 到着地
    val arrivalPlace: String,
) : ReservationRequest {
    override val contact: Media? get() = media
}
