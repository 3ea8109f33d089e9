/*
 * Converts DefaultAirItinerary to and from a structured encoding as ten required elements. The
 * descriptor, childSerializers, deserialize and serialize all use the same fixed index order.
 * Decoding reads elements in whatever order the format yields them, records each index in a
 * bitmask and fails unless all ten were present. Encoding writes the ten elements in index order.
 * Only media may be null; the dates and times use the shared LocalDate and LocalTime serializers,
 * and the other five elements are plain strings.
 */
package app.reservation.data

import java.time.LocalDate
import java.time.LocalTime

import jp.co.valvilio.travel.andro.common.datetime.serializer.LocalDateSerializer
import jp.co.valvilio.travel.andro.common.datetime.serializer.LocalTimeSerializer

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
 * The element list, per-element serializers and read/write code must be edited together. Adding,
 * removing or reordering a property means changing the descriptor, childSerializers, every index
 * in deserialize and serialize, and the masks.
 */
@OptIn(InternalSerializationApi::class)
object AirItinerarySerializer : GeneratedSerializer<DefaultAirItinerary> {
    /**
     * The position of each addElement call below is its index, so media is 0 and flightName is 9.
     * The count passed to the constructor must equal the number of calls.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor(
            "jp.co.valvilio.travel.andro.reservation.data.BaseItinerary.VehiclesItinerary.AirItinerary.DefaultAirItinerary",
            this, 10
        ).apply {
            // The false argument marks the element as not optional, which is why deserialize
            // throws when any key is absent, including media, whose value may still be null.
            addElement("media", false)
            addElement("departureDate", false)
            addElement("departureTime", false)
            addElement("arrivalDate", false)
            addElement("arrivalTime", false)
            addElement("departurePlace", false)
            addElement("arrivalPlace", false)
            addElement("departureAirport", false)
            addElement("arrivalAirport", false)
            addElement("flightName", false)
        }

    /**
     * The returned serializers line up with the descriptor indices: media is wrapped in nullable,
     * while the other nine are non-null.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        val stringSerializer = StringSerializer
        return arrayOf(MediaSerializer.nullable,
            LocalDateSerializer,
            LocalTimeSerializer,
            LocalDateSerializer,
            LocalTimeSerializer,
            stringSerializer, stringSerializer, stringSerializer, stringSerializer,
            stringSerializer
        )
    }

    override fun deserialize(decoder: Decoder): DefaultAirItinerary {
        val decoder2 = decoder.beginStructure(descriptor)
        var media: Media2? = null
        var departureDate: LocalDate? = null
        var departureTime: LocalTime? = null
        var arrivalDate: LocalDate? = null
        var arrivalTime: LocalTime? = null
        var departurePlace: String? = null
        var arrivalPlace: String? = null
        var departureAirport: String? = null
        var arrivalAirport: String? = null
        var flightName: String? = null
        // Bit i is set once element i has been read; a complete object gives 0x3ff.
        var seenFields = 0
        loop@ while (true) {
            // Gives the next element's index in the order the input holds it, or -1 once the
            // structure has no more elements.
            val decodedIndex = decoder2.decodeElementIndex(descriptor)
            when (decodedIndex) {
                -1 -> break@loop
                // The prior value is passed so that a repeated media key is decoded against what
                // was read first. The bit is set even when the decoded value is null.
                0 -> {
                    media =
                        decoder2.decodeNullableSerializableElement(descriptor, decodedIndex, MediaSerializer, media)
                    seenFields = seenFields or 0x1
                }
                1 -> {
                    departureDate = decoder2.decodeSerializableElement(
                        descriptor,
                        decodedIndex,
                        LocalDateSerializer,
                        departureDate
                    )
                    seenFields = seenFields or 0x2
                }
                2 -> {
                    departureTime = decoder2.decodeSerializableElement(
                        descriptor,
                        decodedIndex,
                        LocalTimeSerializer,
                        departureTime
                    )
                    seenFields = seenFields or 0x4
                }
                3 -> {
                    arrivalDate = decoder2.decodeSerializableElement(
                        descriptor,
                        decodedIndex,
                        LocalDateSerializer,
                        arrivalDate
                    )
                    seenFields = seenFields or 0x8
                }
                4 -> {
                    arrivalTime = decoder2.decodeSerializableElement(
                        descriptor,
                        decodedIndex,
                        LocalTimeSerializer,
                        arrivalTime
                    )
                    seenFields = seenFields or 0x10
                }
                5 -> {
                    // String elements are read directly, so a repeated key simply replaces the
                    // earlier string.
                    departurePlace = decoder2.decodeStringElement(descriptor, decodedIndex)
                    seenFields = seenFields or 0x20
                }
                6 -> {
                    arrivalPlace = decoder2.decodeStringElement(descriptor, decodedIndex)
                    seenFields = seenFields or 0x40
                }
                7 -> {
                    departureAirport = decoder2.decodeStringElement(descriptor, decodedIndex)
                    seenFields = seenFields or 0x80
                }
                8 -> {
                    arrivalAirport = decoder2.decodeStringElement(descriptor, decodedIndex)
                    seenFields = seenFields or 0x100
                }
                9 -> {
                    flightName = decoder2.decodeStringElement(descriptor, decodedIndex)
                    seenFields = seenFields or 0x200
                }
                else -> throw UnknownFieldException(decodedIndex)
            }
        }
        // Closes the structure before the completeness check, so a missing field is reported only
        // after the whole object has been consumed.
        decoder2.endStructure(descriptor)
        // Every element is required.
        if ((seenFields and 0x3ff) != 0x3ff) {
            // Example: an input without flightName leaves seenFields at 0x1ff. Since 0x1ff and
            // 0x3ff is 0x1ff, not 0x3ff, this throws and reports the absent element by its
            // descriptor name.
            throwMissingFieldException(seenFields, 0x3ff, descriptor)
        }
        // The non-null assertions hold here because the mask check guarantees each element was
        // assigned by a decoder that returns a non-null value.
        return DefaultAirItinerary(
            media,
            departureDate!!,
            departureTime!!,
            arrivalDate!!,
            arrivalTime!!,
            departurePlace!!,
            arrivalPlace!!,
            departureAirport!!,
            arrivalAirport!!,
            flightName!!
        )
    }

    /**
     * Writes all ten elements in index order with the same serializers deserialize reads them
     * with. A null media goes through the nullable path, and how it appears in the output is up to
     * the format.
     */
    override fun serialize(encoder: Encoder, value: DefaultAirItinerary) {
        val desc = descriptor
        val beginStructure = encoder.beginStructure(desc)
        beginStructure.encodeNullableSerializableElement(desc, 0, MediaSerializer, value.media)
        beginStructure.encodeSerializableElement(desc, 1, LocalDateSerializer, value.departureDate)
        beginStructure.encodeSerializableElement(desc, 2, LocalTimeSerializer, value.departureTime)
        beginStructure.encodeSerializableElement(desc, 3, LocalDateSerializer, value.arrivalDate)
        beginStructure.encodeSerializableElement(desc, 4, LocalTimeSerializer, value.arrivalTime)
        beginStructure.encodeStringElement(desc, 5, value.departurePlace)
        beginStructure.encodeStringElement(desc, 6, value.arrivalPlace)
        beginStructure.encodeStringElement(desc, 7, value.departureAirport)
        beginStructure.encodeStringElement(desc, 8, value.arrivalAirport)
        beginStructure.encodeStringElement(desc, 9, value.flightName)
        beginStructure.endStructure(desc)
    }
}
