/*
 * A flight leg that serializes its dates and times through the file-level serializers and presents
 * itself as a ReservationSummary. The summary properties read the stored fields back under other
 * names, so code that handles summaries can show a flight without knowing its type.
 */
@file:UseSerializers(LocalDateSerializer::class, LocalTimeSerializer::class)

package app.reservation.data

import java.time.LocalDate
import java.time.LocalTime
import jp.co.valvilio.travel.andro.common.datetime.serializer.LocalDateSerializer
import jp.co.valvilio.travel.andro.common.datetime.serializer.LocalTimeSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.UseSerializers

@Serializable
data class DefaultAirItinerary(
    val media: Media?,
    val departureDate: LocalDate,
    val departureTime: LocalTime,
    val arrivalDate: LocalDate,
    val arrivalTime: LocalTime,
    val departurePlace: String,
    val arrivalPlace: String,
    val departureAirport: String,
    val arrivalAirport: String,
    val flightName: String
) : ReservationSummary {
    /**
     * Builds a leg with no media and fills flightName with a fixed string literal.
     */
    constructor(
        departureDate: LocalDate,
        departureTime: LocalTime,
        arrivalDate: LocalDate,
        arrivalTime: LocalTime,
        departurePlace: String,
        arrivalPlace: String,
        departureAirport: String,
        arrivalAirport: String
    ) : this(
        null,
        departureDate,
        departureTime,
        arrivalDate,
        arrivalTime,
        departurePlace,
        arrivalPlace,
        departureAirport,
        arrivalAirport,
        " 411"
    )

    override val startDate: LocalDate get() = departureDate
    override val startTime: LocalTime get() = departureTime
    override val endDate: LocalDate get() = arrivalDate
    override val endTime: LocalTime get() = arrivalTime
    /**
     * The summary's plan, room, hotel code, hotel name and status slots read the departure
     * airport, departure place, arrival airport, flight name and arrival place, in that order.
     */
    override val planName: String get() = departureAirport
    override val roomName: String get() = departurePlace
    override val hotelCode: String get() = arrivalAirport
    override val hotelName: String get() = flightName
    override val status: String get() = arrivalPlace
    override val contact: Media? get() = media
}
