/*
 * A serializable travel leg whose dates and times use the file-wide LocalDate and LocalTime
 * serializers. It serves as a ReservationRequest whose contact is its own media.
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
data class JRItinerary(
    val media: Media?,
    val departureDate: LocalDate,
    val departureTime: LocalTime,
    val arrivalDate: LocalDate,
    val arrivalTime: LocalTime,
    val departurePlace: String,
    val arrivalPlace: String,
    val trainName: String
) : ReservationRequest {
  /**
   * This shorter constructor leaves media null, so contact is also null. It fills departurePlace,
   * arrivalPlace and trainName with fixed literals, so callers get the same places and train name
   * every time.
   */
  constructor(
      departureDate: LocalDate,
      departureTime: LocalTime,
      arrivalDate: LocalDate,
      arrivalTime: LocalTime
  ) : this(
      null,
      departureDate,
      departureTime,
      arrivalDate,
      arrivalTime,
      "Bus東京（羽田）",
      "HND",
      "Bus大阪（神戸）"
  )

  override val contact: Media?
    get() = media
}
