/*
 * Picks the concrete BookingItem serializer for a JSON object by reading its serviceType string
 * and mapping it through ServiceType.valueOf, so one polymorphic field or list can hold each
 * reservation kind; the chosen serializer then decodes the whole object.
 */
package app.reservation.data

import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.json.JsonContentPolymorphicSerializer
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

internal object ServiceTypeSerializer2 :
    JsonContentPolymorphicSerializer<BookingItem>(BookingItem::class) {

  override fun selectDeserializer(element: JsonElement): DeserializationStrategy<BookingItem> =
      when (element.jsonObject["serviceType"]?.jsonPrimitive?.content?.let { ServiceType.valueOf(it) }) {
        ServiceType.DOMESTIC -> DomesticReservation.serializer()

        ServiceType.DAY_USE -> DayUseReservation.serializer()

        ServiceType.OVERSEAS_HOTEL -> OverseasHotelReservation.serializer()

        ServiceType.BUS -> BusReservation.serializer()

        ServiceType.RENTAL_CAR -> RentalCarReservation.serializer()

        ServiceType.DOMESTIC_DP, ServiceType.DOMESTIC_ANA, ServiceType.DOMESTIC_JAL -> DomesticDpReservation.serializer()

                else -> DomesticReservation.serializer()
      }
}
