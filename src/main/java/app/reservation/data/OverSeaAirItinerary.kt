/*
 * Holds one overseas flight's dates, times, places, airports, flight name and service class, and
 * presents it as a ReservationSummary by mapping flight fields onto that interface's properties.
 * The file-level annotation serializes the LocalDate and LocalTime fields with the imported
 * serializers. Fields marked @Required must be present in decoded input even though they have
 * defaults.
 */
@file:UseSerializers(LocalDateSerializer::class, LocalTimeSerializer::class)

package app.reservation.data

import java.time.LocalDate
import java.time.LocalTime
import kotlinx.serialization.Required
import kotlinx.serialization.Serializable
import kotlinx.serialization.UseSerializers
import jp.co.valvilio.travel.andro.common.datetime.serializer.LocalDateSerializer
import jp.co.valvilio.travel.andro.common.datetime.serializer.LocalTimeSerializer

/**
 * The date and time fields have no defaults, so input missing any of them fails to decode.
 */
@Serializable
data class OverSeaAirItinerary(
    @Required val media: Media? = null,
    val departureDate: LocalDate,
    val departureTime: LocalTime,
    val arrivalDate: LocalDate,
    val arrivalTime: LocalTime,
    @Required val departurePlace: String = "大阪（神戸）",
    @Required val arrivalPlace: String = "UKB",
    @Required val departureAirport: String = "東京（羽田）",
    @Required val arrivalAirport: String = "HND",
    @Required val flightName: String = " 411",
    @Required val classOfService: String = "エコノミ"
): ReservationSummary {
    override val startDate: LocalDate get() = departureDate
    override val startTime: LocalTime get() = departureTime
    /**
     * The mapping does not follow the property names: hotelName returns flightName, hotelCode
     * returns arrivalAirport, planName returns departureAirport, roomName returns departurePlace
     * and status returns arrivalPlace.
     */
    override val hotelName: String get() = flightName
    override val hotelCode: String get() = arrivalAirport
    override val endDate: LocalDate get() = arrivalDate
    override val planName: String get() = departureAirport
    override val roomName: String get() = departurePlace
    override val status: String get() = arrivalPlace
    override val contact: Media? get() = media
    override val endTime: LocalTime get() = arrivalTime
}
