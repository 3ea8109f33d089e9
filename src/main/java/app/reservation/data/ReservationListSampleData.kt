package app.reservation.data

import java.time.LocalDate
import java.time.LocalTime

/*
 * The reservation list's preview samples. The pending SampleData/SampleData2 hold the samples of
 * another version (other model shapes and member names); the members the list's previews read are
 * written here over the build's data classes and their sample constructors.
 */

/**
 * Bus samples of the bus card previews. The bus, domestic-DP, overseas-air and rental-car
 * reservations hold their legs as [Itinerary], a shape no leg class has, so those samples hold none.
 */
object SampleData {
    val sampleBusTrip = BusReservation(itineraries = emptyList(), quickActions = setOf(QuickAction.RECEIPT), notifications = emptySet())

    val sampleJuneBusTrip = BusReservation(reservationId = "2119616", itineraries = emptyList(), quickActions = setOf(QuickAction.E_TICKET), notifications = emptySet())
}

/** One sample a card kind, for the list's card previews. */
object SampleData2 {
    private val stay = DefaultHotelItinerary(LocalDate.parse("2024-07-23"), LocalTime.parse("13:00"), LocalDate.parse("2024-07-24"), LocalTime.parse("10:00"))

    val sampleDayUse = DayUseReservation(LocalDate.parse("2024-05-20"), listOf(DefaultHotelItinerary(LocalDate.parse("2024-07-23"), LocalTime.parse("13:00"), LocalDate.parse("2024-07-23"), LocalTime.parse("18:00"))), setOf(QuickAction.RECEIPT), emptySet())

    val sampleFlightTrips = DomesticReservation(listOf(stay), setOf(QuickAction.QR_CHECK_IN), emptySet())

    val sampleBusTrips = DomesticDpReservation(
        reservedDate = LocalDate.parse("2024-05-20"),
        itineraries = emptyList(),
        quickActions = setOf(QuickAction.RECEIPT),
        notifications = emptySet(),
    )

    val jrdpReservation = JrdpReservation(
        listOf(
            JRItinerary(LocalDate.parse("2024-07-23"), LocalTime.parse("08:00"), LocalDate.parse("2024-07-23"), LocalTime.parse("10:30")),
            JRItinerary(LocalDate.parse("2024-07-24"), LocalTime.parse("17:00"), LocalDate.parse("2024-07-24"), LocalTime.parse("19:30")),
        ),
        setOf(QuickAction.RECEIPT),
        emptySet(),
    )

    val sampleTransfers = OverseasAirReservation(emptyList(), setOf(QuickAction.RECEIPT.name), emptySet())

    val sampleStays = OverseasHotelReservation(LocalDate.parse("2024-06-05"), listOf(stay), setOf(QuickAction.RECEIPT), emptySet())

    val overseasDpReservation = OverseasDpReservation(listOf(stay), QuickAction.entries.toSet(), emptySet())

    val rentCarReservation = RentalCarReservation(emptyList(), setOf(QuickAction.RECEIPT.name), emptySet())
}
