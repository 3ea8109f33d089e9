package app.reservation.data

import java.time.LocalDate
import java.time.LocalTime
import kotlinx.serialization.Required
import kotlinx.serialization.Serializable

@Serializable
data class OverSeaAirItinerary(
    @Required val media: Media2? = null,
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
    override fun getStartDate(): LocalDate = departureDate
    override fun getStartTime(): LocalTime = departureTime
    /**
     * Hotel name returns the flight name; hotel code, plan, room and status return arrival
     * airport, departure airport, departure place and arrival place.
     */
    override fun getHotelName(): String = flightName
    override fun getHotelCode(): String = arrivalAirport
    override fun getEndDate(): LocalDate = arrivalDate
    override fun getPlanName(): String = departureAirport
    override fun getRoomName(): String = departurePlace
    override fun getStatus(): String = arrivalPlace
    override fun getContact(): Media2? = media
    override fun getEndTime(): LocalTime = arrivalTime
}
