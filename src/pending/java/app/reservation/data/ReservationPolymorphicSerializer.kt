/*
 * Chooses the concrete deserializer for a ReservationSummary by looking at the raw JSON object
 * before decoding. If isPresent() holds for its classOfService entry, it decodes as
 * OverSeaAirItinerary; otherwise it decodes as DefaultAirItinerary.
 */
package app.reservation.data

import app.util.isPresent
import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.json.JsonContentPolymorphicSerializer
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.jsonObject

object ReservationPolymorphicSerializer :
    JsonContentPolymorphicSerializer<ReservationSummary>(ReservationSummary::class) {

    override fun selectDeserializer(element: JsonElement): DeserializationStrategy<ReservationSummary> {
        // jsonObject throws when the element is not a JSON object, so arrays and primitives fail
        // here.
        return if (element.jsonObject["classOfService"].isPresent()) {
            OverSeaAirItinerary.serializer()
        } else {
            DefaultAirItinerary.serializer()
        }
    }
}
