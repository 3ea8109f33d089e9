/*
 * Converts Itineraries to and from a structured encoding as sixteen elements. These are twelve
 * meal strings (a place plus adult, child and infant entries for breakfast, lunch and dinner),
 * then a date-time, a hotel, a list of air itineraries and a car. Every element may hold null yet
 * is marked required, so each key must appear in the input even when its value is null. Decoding
 * gathers elements in any order, tracks them in a sixteen-bit mask and throws when any is absent;
 * encoding writes all sixteen in index order. The serializer for the list at index 14 is taken
 * from Itineraries.CHILD_SERIALIZERS rather than being named here.
 */
package app.reservation.data

import java.time.LocalDateTime

import jp.co.valvilio.travel.andro.common.datetime.serializer.LocalDateTimeSerializer
import jp.co.valvilio.travel.andro.reservation.data.Hotel
import jp.co.valvilio.travel.andro.reservation.data.ItineraryCar

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer
import kotlinx.serialization.internal.throwMissingFieldException

/**
 * Indices 0 to 15 must agree across the descriptor, childSerializers, the deserialize branches,
 * the serialize calls and the 0xffff mask. Changing one without the others breaks reading back
 * what was written.
 */
@OptIn(InternalSerializationApi::class)
object ItinerariesSerializer : GeneratedSerializer<Itineraries> {
    /**
     * The count of 16 must match the number of addElement calls below, and their order fixes each
     * element's index.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("jp.co.valvilio.travel.andro.reservation.data.Itineraries", this, 16).apply {
            // Indices 0 to 3 are breakfast: the place, then the adult, child and infant entries.
            // Lunch (4 to 7) and dinner (8 to 11) repeat the same pattern.
            addElement("breakfastPlace", false)
            addElement("adultBreakfast", false)
            addElement("childBreakfast", false)
            addElement("infantBreakfast", false)
            addElement("lunchPlace", false)
            addElement("adultLunch", false)
            addElement("childLunch", false)
            addElement("infantLunch", false)
            addElement("dinnerPlace", false)
            addElement("adultDinner", false)
            addElement("childDinner", false)
            addElement("infantDinner", false)
            // Indices 12 to 15 carry the non-meal data: the date-time, hotel, air itinerary list
            // and car.
            addElement("date", false)
            addElement("hotel", false)
            addElement("itineraryAirs", false)
            addElement("itineraryCar", false)
        }

    override fun childSerializers(): Array<KSerializer<*>> {
        // Entry 14 of CHILD_SERIALIZERS supplies the serializer for the air itinerary list. It is
        // cast to KSerializer<Any> here only so that nullable can be applied. It must stay at
        // position 14 of that array, because childSerializers, deserialize and serialize all look
        // it up there.
        val cs = Itineraries.CHILD_SERIALIZERS
        val stringSerializer = StringSerializer
        // Gives one nullable serializer per element in index order: twelve strings, then the
        // date-time, hotel, list and car.
        return arrayOf(stringSerializer.nullable, stringSerializer.nullable,
            stringSerializer.nullable, stringSerializer.nullable,
            stringSerializer.nullable, stringSerializer.nullable,
            stringSerializer.nullable, stringSerializer.nullable,
            stringSerializer.nullable, stringSerializer.nullable,
            stringSerializer.nullable, stringSerializer.nullable,
            LocalDateTimeSerializer.nullable, HotelSerializer.nullable, (cs[14] as KSerializer<Any>).nullable,
            ItineraryCarSerializer.nullable
        )
    }

    override fun deserialize(decoder: Decoder): Itineraries {
        // Uses the same CHILD_SERIALIZERS entry as childSerializers, so the list is described and
        // read through one serializer.
        val cs = Itineraries.CHILD_SERIALIZERS

        val decoder2 = decoder.beginStructure(descriptor)
        var breakfastPlace: String? = null
        var adultBreakfast: String? = null
        var childBreakfast: String? = null
        var infantBreakfast: String? = null
        var lunchPlace: String? = null
        var adultLunch: String? = null
        var childLunch: String? = null
        var infantLunch: String? = null
        var dinnerPlace: String? = null
        var adultDinner: String? = null
        var childDinner: String? = null
        var infantDinner: String? = null
        var date: LocalDateTime? = null
        var hotel: Hotel? = null
        var itineraryAirs: List<DefaultAirItinerary?>? = null
        var itineraryCar: ItineraryCar? = null
        // Bit i marks element i as seen, and all sixteen present gives 0xffff. For example, an
        // input lacking only hotel (index 13, bit 0x2000) ends at 0xdfff.
        var seenFields = 0
        loop@ while (true) {
            // Yields indices in input order. -1 ends the loop, and any index outside 0 to 15 falls
            // through to UnknownFieldException.
            val decodedIndex = decoder2.decodeElementIndex(descriptor)
            when (decodedIndex) {
                -1 -> break@loop
                // A null value still counts as present, because the bit is set whatever
                // decodeNullableSerializableElement returns. An explicit null therefore passes the
                // required-element check, while an absent key does not.
                0 -> {
                    breakfastPlace =
                        decoder2.decodeNullableSerializableElement(descriptor, decodedIndex, StringSerializer, breakfastPlace)
                    seenFields = seenFields or 0x1
                }
                1 -> {
                    adultBreakfast = decoder2.decodeNullableSerializableElement(
                        descriptor,
                        decodedIndex,
                        StringSerializer, adultBreakfast
                    )
                    seenFields = seenFields or 0x2
                }
                2 -> {
                    childBreakfast = decoder2.decodeNullableSerializableElement(
                        descriptor,
                        decodedIndex,
                        StringSerializer, childBreakfast
                    )
                    seenFields = seenFields or 0x4
                }
                3 -> {
                    infantBreakfast = decoder2.decodeNullableSerializableElement(
                        descriptor,
                        decodedIndex,
                        StringSerializer, infantBreakfast
                    )
                    seenFields = seenFields or 0x8
                }
                4 -> {
                    lunchPlace =
                        decoder2.decodeNullableSerializableElement(descriptor, decodedIndex, StringSerializer,
                            lunchPlace
                        )
                    seenFields = seenFields or 0x10
                }
                5 -> {
                    adultLunch =
                        decoder2.decodeNullableSerializableElement(descriptor, decodedIndex, StringSerializer,
                            adultLunch
                        )
                    seenFields = seenFields or 0x20
                }
                6 -> {
                    childLunch =
                        decoder2.decodeNullableSerializableElement(descriptor, decodedIndex,
                            StringSerializer, childLunch
                        )
                    seenFields = seenFields or 0x40
                }
                7 -> {
                    infantLunch =
                        decoder2.decodeNullableSerializableElement(descriptor, decodedIndex, StringSerializer,
                            infantLunch
                        )
                    seenFields = seenFields or 0x80
                }
                8 -> {
                    dinnerPlace =
                        decoder2.decodeNullableSerializableElement(descriptor, decodedIndex, StringSerializer,
                            dinnerPlace
                        )
                    seenFields = seenFields or 0x100
                }
                9 -> {
                    adultDinner =
                        decoder2.decodeNullableSerializableElement(descriptor, decodedIndex, StringSerializer,
                            adultDinner
                        )
                    seenFields = seenFields or 0x200
                }
                10 -> {
                    childDinner = decoder2.decodeNullableSerializableElement(
                        descriptor,
                        decodedIndex,
                        StringSerializer, childDinner
                    )
                    seenFields = seenFields or 0x400
                }
                11 -> {
                    infantDinner = decoder2.decodeNullableSerializableElement(
                        descriptor,
                        decodedIndex,
                        StringSerializer, infantDinner
                    )
                    seenFields = seenFields or 0x800
                }
                // The date is read with LocalDateTimeSerializer, the same serializer serialize
                // writes it with, so the input must be in whatever form that serializer accepts.
                12 -> {
                    date = decoder2.decodeNullableSerializableElement(
                        descriptor,
                        decodedIndex,
                        LocalDateTimeSerializer, date
                    )
                    seenFields = seenFields or 0x1000
                }
                13 -> {
                    hotel =
                        decoder2.decodeNullableSerializableElement(descriptor, decodedIndex, HotelSerializer, hotel)
                    seenFields = seenFields or 0x2000
                }
                14 -> {
                    // The unchecked cast assumes CHILD_SERIALIZERS[14] handles
                    // List<DefaultAirItinerary?>, a list whose element type admits null entries.
                    // The prior value is passed in case the key is repeated.
                    itineraryAirs = decoder2.decodeNullableSerializableElement(descriptor, decodedIndex,
                        cs[14] as KSerializer<List<DefaultAirItinerary?>>, itineraryAirs)
                    seenFields = seenFields or 0x4000
                }
                15 -> {
                    itineraryCar = decoder2.decodeNullableSerializableElement(descriptor, decodedIndex,
                        ItineraryCarSerializer, itineraryCar)
                    seenFields = seenFields or 0x8000
                }
                else -> throw UnknownFieldException(decodedIndex)
            }
        }
        // Ends the structure before validating, so the whole object is consumed even when the
        // check below then fails.
        decoder2.endStructure(descriptor)
        // Every element is required.
        if ((seenFields and 0xffff) != 0xffff) {
            // Example: with hotel absent, 0xdfff and 0xffff is 0xdfff, which is not 0xffff, so
            // this throws and reports the missing element by its descriptor name.
            throwMissingFieldException(seenFields, 0xffff, descriptor)
        }
        // Arguments are passed positionally in descriptor index order, so this order must match
        // the Itineraries constructor's parameter order.
        return Itineraries(breakfastPlace, adultBreakfast, childBreakfast, infantBreakfast,
            lunchPlace, adultLunch, childLunch, infantLunch, dinnerPlace, adultDinner, childDinner,
            infantDinner, date, hotel, itineraryAirs, itineraryCar
        )
    }

    /**
     * Writes all sixteen elements in index order, each through the nullable path. Null values are
     * handed to the encoder rather than skipped here, and whether they appear in the output
     * depends on the format.
     */
    override fun serialize(encoder: Encoder, value: Itineraries) {
        val desc = descriptor
        val beginStructure = encoder.beginStructure(desc)
        val cs = Itineraries.CHILD_SERIALIZERS
        val companion = Itineraries.Companion

        val stringSerializer = StringSerializer
        beginStructure.encodeNullableSerializableElement(desc, 0, stringSerializer ,
            value.breakfastPlace)
        beginStructure.encodeNullableSerializableElement(desc, 1, stringSerializer ,
            value.adultBreakfast)
        beginStructure.encodeNullableSerializableElement(desc, 2, stringSerializer ,
            value.childBreakfast)
        beginStructure.encodeNullableSerializableElement(desc, 3, stringSerializer ,
            value.infantBreakfast)
        beginStructure.encodeNullableSerializableElement(desc, 4, stringSerializer, value.lunchPlace)
        beginStructure.encodeNullableSerializableElement(desc, 5, stringSerializer, value.adultLunch)
        beginStructure.encodeNullableSerializableElement(desc, 6, stringSerializer, value.childLunch)
        beginStructure.encodeNullableSerializableElement(desc, 7, stringSerializer, value.infantLunch)
        beginStructure.encodeNullableSerializableElement(desc, 8, stringSerializer , value.dinnerPlace)
        beginStructure.encodeNullableSerializableElement(desc, 9, stringSerializer , value.adultDinner)
        beginStructure.encodeNullableSerializableElement(desc, 10, stringSerializer ,
            value.childDinner)
        beginStructure.encodeNullableSerializableElement(desc, 11, stringSerializer ,
            value.infantDinner)
        beginStructure.encodeNullableSerializableElement(desc, 12, LocalDateTimeSerializer, value.date)
        beginStructure.encodeNullableSerializableElement(desc, 13, HotelSerializer , value.hotel)
        // Uses the same CHILD_SERIALIZERS entry and cast as deserialize, so lists are written in
        // the form deserialize reads.
        beginStructure.encodeNullableSerializableElement(desc, 14,
            cs[14] as KSerializer<List<DefaultAirItinerary?>>, value.itineraryAirs)
        beginStructure.encodeNullableSerializableElement(desc, 15, ItineraryCarSerializer ,
            value.itineraryCar)
        // Closes the object; this must follow the last element write.
        beginStructure.endStructure(desc)
    }
}
