/*
 * Serializable stay itinerary with check-in and check-out dates and times. Through this file-level
 * setting, its LocalDate properties are serialized with LocalDateSerializer.
 */
@file:UseSerializers(LocalDateSerializer::class)

package app.reservation.data

import java.time.LocalDate
import jp.co.valvilio.travel.andro.common.datetime.serializer.LocalDateSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.UseSerializers

@Serializable
public data class SpecialItinerary2(
    public val media: Media?,
    public override val checkInDate: LocalDate,
    public val checkInTime: String,
    public override val checkOutDate: LocalDate,
    public val checkOutTime: String
) : StayItinerary {
    /**
     * Exposes the media field as the StayItinerary contact, so it is null whenever media is.
     */
    public override val contact: Media?
        get() = media
}
