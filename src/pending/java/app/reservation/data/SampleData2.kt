/*
 * Holds fixed samples of several reservation types as read-only properties, each assembled from
 * literal dates, times and place strings. Every itinerary, ticket and flight parses ISO text
 * through LocalDate.parse and LocalTime.parse, so one malformed literal would throw during object
 * initialization and leave every sample unusable. No property reads another; each builds its own
 * lists, and several lists repeat an identical entry to hold two items.
 */
package app.reservation.data

import java.time.LocalDate
import java.time.LocalTime

/**
 * As a Kotlin object, all properties below are created together, in declaration order, the first
 * time any member of SampleData2 is accessed.
 */
object SampleData2 {
    /**
     * One stay from 2024-07-23 13:00 to 2024-07-31 09:00, eight calendar days apart, with
     * QR_CHECK_IN as the only ticket type and an empty coupon status set rather than null.
     */
    val sampleFlightTrips = DomesticReservation(
        itineraries = listOf(
            DefaultHotelItinerary(
                checkInDate = LocalDate.parse("2024-07-23"),
                checkInTime = LocalTime.parse("13:00"),
                checkOutDate = LocalDate.parse("2024-07-31"),
                checkOutTime = LocalTime.parse("09:00")
            )
        ),
        ticketTypes = setOf(ReservationStatus.QR_CHECK_IN),
        couponStatuses = emptySet()
    )

    /**
     * usageDate is passed separately from the itinerary, so the two need not agree: here
     * 2024-05-20 falls before the 2024-07-23 check-in.
     */
    val sampleHotelStays = DayUseReservation(
        usageDate = LocalDate.parse("2024-05-20"),
        itineraries = listOf(
            DefaultHotelItinerary(
                checkInDate = LocalDate.parse("2024-07-23"),
                checkInTime = LocalTime.parse("13:00"),
                checkOutDate = LocalDate.parse("2024-07-31"),
                checkOutTime = LocalTime.parse("09:00")
            )
        )
    )

    /**
     * departureDate 2024-05-20 is likewise separate from the ticket dates. Each ticket pairs
     * display text in the Pc fields with three-letter values in departPlace and tripDestination,
     * and both tickets carry identical arguments.
     */
    val sampleBusTrips = DomesticDpReservation(
        departureDate = LocalDate.parse("2024-05-20"),
        tickets = listOf(
            DefaultAirItinerary(
                checkInDate = LocalDate.parse("2024-07-23"),
                checkInTime = LocalTime.parse("13:00"),
                checkOutDate = LocalDate.parse("2024-07-31"),
                checkOutTime = LocalTime.parse("09:00"),
                departPlacePc = "Bus東京（羽田）",
                departPlace = "HND",
                tripDestinationPc = "Bus大阪（神戸）",
                tripDestination = "UKB"
            ),
			            DefaultAirItinerary(
                checkInDate = LocalDate.parse("2024-07-23"),
                checkInTime = LocalTime.parse("13:00"),
                checkOutDate = LocalDate.parse("2024-07-31"),
                checkOutTime = LocalTime.parse("09:00"),
                departPlacePc = "Bus東京（羽田）",
                departPlace = "HND",
                tripDestinationPc = "Bus大阪（神戸）",
                tripDestination = "UKB"
            )

        )
    )

    /**
     * Two JRItinerary entries with identical dates and times; no place fields are passed.
     */
    val sampleTrainTrips = JrdpReservation(
        tickets = listOf(
            JRItinerary(
                checkInDate = LocalDate.parse("2024-07-23"),
                checkInTime = LocalTime.parse("13:00"),
                checkOutDate = LocalDate.parse("2024-07-31"),
                checkOutTime = LocalTime.parse("09:00")
            ),
            JRItinerary(
                checkInDate = LocalDate.parse("2024-07-23"),
                checkInTime = LocalTime.parse("13:00"),
                checkOutDate = LocalDate.parse("2024-07-31"),
                checkOutTime = LocalTime.parse("09:00")
            )
        )
    )

    /**
     * A single AreaHeaderLambda whose startCorporationNamePc and startCorporationName hold the
     * same text.
     */
    val sampleOfficeVisits = TabItem(
        itineraries = listOf(
            AreaHeaderLambda(
                checkInDate = LocalDate.parse("2024-07-23"),
                checkInTime = LocalTime.parse("13:00"),
                checkOutDate = LocalDate.parse("2024-07-31"),
                checkOutTime = LocalTime.parse("09:00"),
                startCorporationNamePc = "PUI営業所",
                startCorporationName = "PUI営業所"
            )
        )
    )

    /**
     * A same-day trip on 2024-08-18 lasting 11 hours 42 minutes, from 08:18 to 20:00; here the Pc
     * and non-Pc corporation names differ.
     */
    val sampleOsakaToTokyo = BusReservation(
        itineraries = listOf(
            AreaHeaderLambda(
                checkInDate = LocalDate.parse("2024-08-18"),
                checkInTime = LocalTime.parse("08:18"),
                checkOutDate = LocalDate.parse("2024-08-18"),
                checkOutTime = LocalTime.parse("20:00"),
                startCorporationNamePc = "大阪Ｏｓａｋａ",
                startCorporationName = "東京Ｔｏｋｙｏ"
            )
        )

    )

    /**
     * Takes the same literal arguments as sampleOsakaToTokyo; each property still constructs its
     * own BusReservation and list instances.
     */
    val sampleTokyoToOsaka = BusReservation(
        itineraries = listOf(
            AreaHeaderLambda(
                checkInDate = LocalDate.parse("2024-08-18"),
                checkInTime = LocalTime.parse("08:18"),
                checkOutDate = LocalDate.parse("2024-08-18"),
                checkOutTime = LocalTime.parse("20:00"),
                startCorporationNamePc = "大阪Ｏｓａｋａ",
                startCorporationName = "東京Ｔｏｋｙｏ"
            )
        )

    )

        /**
         * Two back-to-back overnight stays: the second check-in date, 2024-06-06, equals the first
         * check-out date, and each runs 14 hours from 20:00 to 10:00. usageDate is passed by name
         * after itineraries and matches the first check-in date.
         */
        val sampleJuneStays = OverseasHotelReservation(
            itineraries = listOf(
                DefaultHotelItinerary(
                    checkInDate = LocalDate.parse("2024-06-05"),
                    checkInTime = LocalTime.parse("20:00"),
                    checkOutDate = LocalDate.parse("2024-06-06"),
                    checkOutTime = LocalTime.parse("10:00")
                ),
                DefaultHotelItinerary(
                    checkInDate = LocalDate.parse("2024-06-06"),
                    checkInTime = LocalTime.parse("20:00"),
                    checkOutDate = LocalDate.parse("2024-06-07"),
                    checkOutTime = LocalTime.parse("10:00")
                )
            )
            ,
            usageDate = LocalDate.parse("2024-06-05")
        )

        /**
         * Both tickets run from the UKB entry to the HND entry, the reverse of sampleBusTrips, and
         * no departure date argument is passed here.
         */
        val sampleJuneBusTrips = OverseasDpReservation(
            tickets = listOf(
                DefaultAirItinerary(
                    checkInDate = LocalDate.parse("2024-06-05"),
                    checkInTime = LocalTime.parse("20:00"),
                    checkOutDate = LocalDate.parse("2024-06-06"),
                    checkOutTime = LocalTime.parse("10:00"),
                    departPlacePc = "大阪（神戸）",
                    departPlace = "UKB",
                    tripDestinationPc = "東京（羽田）",
                    tripDestination = "HND"
                ),
                                DefaultAirItinerary(
                    checkInDate = LocalDate.parse("2024-06-05"),
                    checkInTime = LocalTime.parse("20:00"),
                    checkOutDate = LocalDate.parse("2024-06-06"),
                    checkOutTime = LocalTime.parse("10:00"),
                    departPlacePc = "大阪（神戸）",
                    departPlace = "UKB",
                    tripDestinationPc = "東京（羽田）",
                    tripDestination = "HND"
                )
            )
        )

    /**
     * Two identical overnight flights, each lasting 14 hours from 2024-06-05 20:00 to 2024-06-06
     * 10:00.
     */
    val sampleJuneTransfers = OverseasAirReservation(
        flights = listOf(
            OverSeaAirItinerary(
                checkInDate = LocalDate.parse("2024-06-05"),
                checkInTime = LocalTime.parse("20:00"),
                checkOutDate = LocalDate.parse("2024-06-06"),
                checkOutTime = LocalTime.parse("10:00")
            ),
            OverSeaAirItinerary(
                checkInDate = LocalDate.parse("2024-06-05"),
                checkInTime = LocalTime.parse("20:00"),
                checkOutDate = LocalDate.parse("2024-06-06"),
                checkOutTime = LocalTime.parse("10:00")
            )
        )
    )

}
