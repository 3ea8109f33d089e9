package app.reservation.data

import java.time.LocalDate
import java.time.LocalTime
import kotlinx.serialization.Serializable

@Serializable
data class JRItinerary(
    val media: Media2?,
    val departureDate: LocalDate,
    val departureTime: LocalTime,
    val arrivalDate: LocalDate,
    val arrivalTime: LocalTime,
    val departurePlace: String,
    val arrivalPlace: String,
    val trainName: String
) : ExplanationSheetKt {
  /**
   * Fills media with null and fixes both places and the train name, so contact is null for
   * itineraries built this way.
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

  /**
   * Exposes media as the ExplanationSheetKt contact, with no copy or check.
   */
  override val contact: Media2?
    get() = media
}
