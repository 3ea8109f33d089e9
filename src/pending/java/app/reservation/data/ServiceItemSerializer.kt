package app.reservation.data

import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.json.JsonContentPolymorphicSerializer
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

object ServiceItemSerializer : JsonContentPolymorphicSerializer<Itinerary>(Itinerary::class) {
    override fun selectDeserializer(element: JsonElement): DeserializationStrategy<Itinerary> {
        val data = element.jsonObject
        // Matches an exact constant name, so an unrecognised string, or a JSON null whose
        // content is "null", yields null and reaches the else branch.
        val type =
            data["serviceType"]?.jsonPrimitive?.content
                ?.let { name -> ServiceType.values().firstOrNull { it.name == name } }
        // Picks the concrete class from serviceType alone; every other field is left to the chosen
        // serializer.
        return when (type) {
            ServiceType.ActivityService,
            ServiceType.CalcAccommodatation,
            ServiceType.CalcFlight,
            ServiceType.CalcRentalCar,
            ServiceType.HotelService,
            ServiceType.PackageService,
            -> ReservationItem.serializer()

            ServiceType.OnlyBuy -> TabItem.serializer()

            ServiceType.FlightBus -> BusReservation.serializer()

            ServiceType.OverseasFlight -> OverseasAirReservation.serializer()

            // All other service types and a missing serviceType
            else -> BookingItem.serializer()
        }
    }
}
