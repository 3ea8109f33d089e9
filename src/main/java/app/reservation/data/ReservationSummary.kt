package app.reservation.data

import java.time.LocalDate
import java.time.LocalTime

/**
 * A leg of a package tour in the summary form the list cards read: its start and end date and time and
 * four labels (for a flight: flight name, arrival and departure airport, departure and arrival place).
 */
interface ReservationSummary : ReservationRequest {
    val startDate: LocalDate

    val startTime: LocalTime

    val hotelCode: String

    val hotelName: String

    val endDate: LocalDate

    val planName: String

    val roomName: String

    val status: String

    val endTime: LocalTime
}
