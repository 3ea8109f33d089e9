/*
 * Holds one itinerary entry: meal places and adult, child and infant meal values for breakfast,
 * lunch and dinner, plus an optional date, hotel, list of air legs and car. Every field is
 * nullable, and the date is serialized through LocalDateTimeSerializer.
 */
package app.reservation.data

import java.time.LocalDateTime
import jp.co.valvilio.travel.andro.reservation.data.Hotel
import jp.co.valvilio.travel.andro.common.datetime.serializer.LocalDateTimeSerializer
import jp.co.valvilio.travel.andro.reservation.data.ItineraryCar
import kotlinx.serialization.Serializable

@Serializable
data class Itineraries(
    val breakfastPlace: String?,
    val adultBreakfast: String?,
    val childBreakfast: String?,
    val infantBreakfast: String?,
    val lunchPlace: String?,
    val adultLunch: String?,
    val childLunch: String?,
    val infantLunch: String?,
    val dinnerPlace: String?,
    val adultDinner: String?,
    val childDinner: String?,
    val infantDinner: String?,
    @Serializable(with = LocalDateTimeSerializer::class) val date: LocalDateTime?,
    val hotel: Hotel?,
    val itineraryAirs: List<ItineraryAirs?>?,
    val itineraryCar: ItineraryCar?
) {
    /**
     * Takes only adult meals and the breakfast and dinner places; lunchPlace and every child and
     * infant meal field are set to null.
     */
    constructor(
        breakfastPlace: String?,
        adultBreakfast: String?,
        adultLunch: String?,
        dinnerPlace: String?,
        adultDinner: String?,
        date: LocalDateTime?,
        hotel: Hotel?,
        itineraryAirs: List<ItineraryAirs?>?,
        itineraryCar: ItineraryCar?
    ) : this(
        breakfastPlace,
        adultBreakfast,
        null,
        null,
        null,
        adultLunch,
        null,
        null,
        dinnerPlace,
        adultDinner,
        null,
        null,
        date,
        hotel,
        itineraryAirs,
        itineraryCar
    )
}
