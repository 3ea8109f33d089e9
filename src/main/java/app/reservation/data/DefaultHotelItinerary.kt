/*
 * Holds the check-in and check-out dates and times of one hotel stay, plus optional media. It
 * implements StayItinerary, where contact returns that media value, and it encodes dates and times
 * with the serializers named in the file annotation.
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
data class DefaultHotelItinerary(
    val media: Media?,
    override val checkInDate: LocalDate,
    val checkInTime: LocalTime,
    override val checkOutDate: LocalDate,
    val checkOutTime: LocalTime
) : StayItinerary {
    /**
     * Builds an itinerary with null media, so contact also reads as null.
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

    override val contact: Media?
        get() = media
}
