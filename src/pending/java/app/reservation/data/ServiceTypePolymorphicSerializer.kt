/*
 * Chooses the concrete ReservationItem serializer from the serviceType field of a JSON object,
 * defaulting to the domestic reservation type.
 */
package app.reservation.data

import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.json.JsonContentPolymorphicSerializer
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

object ServiceTypePolymorphicSerializer : JsonContentPolymorphicSerializer<ReservationItem>(ReservationItem::class) {
    override fun selectDeserializer(element: JsonElement): DeserializationStrategy<ReservationItem> {
        // A missing serviceType gives null here. A name that is not a ServiceType constant also
        // gives null.
        val serviceType = element.jsonObject["serviceType"]?.jsonPrimitive?.content?.let {
            // The match is exact and case-sensitive against the constant names, so "jrtr" finds
            // nothing.
            ServiceType.values().firstOrNull { type -> type.name == it }
        }
        // For example "JRTR" selects JrdpReservation and "OSDN" OverseasDpReservation; a null type
        // and every other constant fall to DomesticDpReservation.
        return when(serviceType) {
            ServiceType.DNAA,
            ServiceType.DNAB,
            ServiceType.DNHH -> DomesticDpReservation.serializer()

            ServiceType.JRTR -> JrdpReservation.serializer()
            ServiceType.OSDN -> OverseasDpReservation.serializer()
            else -> DomesticDpReservation.serializer()
        }
    }
}
