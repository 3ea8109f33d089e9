package app.reservation.data

import java.time.LocalDate
import java.time.LocalTime
import kotlinx.serialization.Serializable

@Serializable
data class DefaultHotelItinerary(
    val media: Media2?,
    override val checkInDate: LocalDate,
    val checkInTime: LocalTime,
    override val checkOutDate: LocalDate,
    val checkOutTime: LocalTime
) : StayItinerary {
    /**
     * This constructor is for itineraries without contact media. media is null, so contact is null
     * too.
     */
    constructor(
        checkInDate: LocalDate,
        checkInTime: LocalTime,
        checkOutDate: LocalDate,
        checkOutTime: LocalTime
    ) : this(
        null,
        checkInDate,
        checkInTime,
        checkOutDate,
        checkOutTime
    )

    override val contact: Media2?
        get() = media
}
