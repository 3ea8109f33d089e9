/*
 * Chooses a deserializer for a StayItinerary by looking at the raw JSON object. When both
 * checkInTime and checkOutTime parse as ISO local times, the object is decoded as
 * DefaultHotelItinerary; otherwise it is decoded as SpecialItinerary2.
 */
package app.reservation.data

import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.json.JsonContentPolymorphicSerializer
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import java.time.LocalTime
import java.time.format.DateTimeParseException

object StayTypeSelector : JsonContentPolymorphicSerializer<StayItinerary>(StayItinerary::class) {
    override fun selectDeserializer(element: JsonElement): DeserializationStrategy<StayItinerary> {
        val json = element.jsonObject
        val checkInTime = json["checkInTime"]?.jsonPrimitive?.content
        val checkOutTime = json["checkOutTime"]?.jsonPrimitive?.content
        // The parsed times are thrown away and serve only as a test. For example, "15:00" and
        // "10:00" select DefaultHotelItinerary, while a checkOutTime of "flexible" selects
        // SpecialItinerary2.
        try {
            LocalTime.parse(checkInTime!!)
            LocalTime.parse(checkOutTime!!)
            return DefaultHotelItinerary.serializer()
        } catch (e: DateTimeParseException) {
            return SpecialItinerary2.serializer()
        }
    }
}
