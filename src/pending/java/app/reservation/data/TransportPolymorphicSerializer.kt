package app.reservation.data

import java.time.LocalTime
import java.time.format.DateTimeParseException
import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.json.JsonContentPolymorphicSerializer
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import util.hasValue

/**
 * Content-sniffing polymorphic serializer for [Booking2]:
 *  - [hasValue] holds for `departureAirport`: [AirItinerary]
 *  - [hasValue] holds for `trainName`: [JRItinerary]
 *  - `departureTime` and `arrivalTime` parse as [LocalTime]: [AreaHeaderLambda]
 *  - otherwise: [BookmarkPlanItem]
 */
object TransportPolymorphicSerializer :
    JsonContentPolymorphicSerializer<Booking2>(Booking2::class) {

    override fun selectDeserializer(element: JsonElement): DeserializationStrategy<Booking2> {
        val obj = element.jsonObject
        val departureAirport = obj["departureAirport"]
        val trainName = obj["trainName"]
        // jsonPrimitive throws if the value is an object or array. JSON null yields the content
        // "null", which then fails to parse and selects BookmarkPlanItem.
        val departureTime = obj["departureTime"]?.jsonPrimitive?.content
        val arrivalTime = obj["arrivalTime"]?.jsonPrimitive?.content

        // Order matters: departureAirport is checked before trainName.
        return try {
            when {
                hasValue(departureAirport) -> AirItinerary.serializer()
                hasValue(trainName)        -> JRItinerary.serializer()
                departureTime == null || arrivalTime == null -> BookmarkPlanItem.serializer()
                else                       -> {
                    // Both keys are present here, so parse only sees non-null content.
                    LocalTime.parse(departureTime)
                    LocalTime.parse(arrivalTime)
                    AreaHeaderLambda.serializer()
                }
            }
        } catch (e: DateTimeParseException) {
            BookmarkPlanItem.serializer()
        }
    }
}
