/*
 * An itinerary with an optional reference, serialized through ServiceTypeSerializer2.
 */
package app.reservation.data

import kotlinx.serialization.Serializable

@Serializable(with = ServiceTypeSerializer2::class)
interface BookingItem : Itinerary {
    val reference: String?
}
