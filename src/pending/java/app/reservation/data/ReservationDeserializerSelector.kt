/*
 * Chooses among the Booking2, StayItinerary and UnknownItinerary deserializers for a
 * ReservationRequest by looking only at which keys the JSON object carries. The six travel keys
 * are tested first, then the four stay keys. Anything that fails both tests falls through to
 * UnknownItinerary.
 */
package app.reservation.data

import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.json.JsonContentPolymorphicSerializer
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.jsonObject

object ReservationDeserializerSelector :
  JsonContentPolymorphicSerializer<ReservationRequest>(ReservationRequest::class) {

  /** heuristic to infer fromJson type using json keys */
  override fun selectDeserializer(element: JsonElement): DeserializationStrategy<out ReservationRequest> {
    // jsonObject throws when the element is not a JSON object, so arrays and primitives never
    // reach the key checks.
    val obj = element.jsonObject
    val departureDate = obj["departureDate"]
    val departureTime = obj["departureTime"]
    val arrivalDate = obj["arrivalDate"]
    val arrivalTime = obj["arrivalTime"]
    val departurePlace = obj["departurePlace"]
    val arrivalPlace = obj["arrivalPlace"]

    val checkInDate = obj["checkInDate"]
    val checkOutDate = obj["checkOutDate"]
    val checkInTime = obj["checkInTime"]
    val checkOutTime = obj["checkOutTime"]

    return when {
      // Check for presence of departureDate, arrivalDate, departureTime, and arrivalTime fields
      isPresent(departureDate) && isPresent(arrivalDate) && isPresent(departureTime) && isPresent(
        arrivalTime
      ) &&
          isPresent(departurePlace) && isPresent(arrivalPlace) -> Booking2.serializer()
      // This branch is reached only if the travel check failed, so an object holding all ten keys
      // is still read as Booking2.
      isPresent(checkInDate) && isPresent(checkOutDate) && isPresent(checkInTime) && isPresent(
        checkOutTime
      ) -> StayItinerary.serializer()

      else -> {
        UnknownItinerary.serializer()
      }
    }
  }
}
