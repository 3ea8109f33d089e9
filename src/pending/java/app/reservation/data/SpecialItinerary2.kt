package app.reservation.data

import java.time.LocalDate
import kotlinx.serialization.Serializable

@Serializable
public data class SpecialItinerary2(
    public val media: Media2?,
    public override val checkInDate: LocalDate,
    public val checkInTime: String,
    public override val checkOutDate: LocalDate,
    public val checkOutTime: String
) : StayItinerary {
    /**
     * Contact is the same media value, with no separate field behind it.
     */
    public override val contact: Media2?
        get() = media
}
