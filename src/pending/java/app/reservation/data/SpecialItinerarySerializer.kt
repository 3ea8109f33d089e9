/*
 * Hand-written kotlinx.serialization serializer for SpecialItinerary with seven required elements:
 * nullable media, two dates through LocalDateSerializer, and four strings. Unlike the other
 * serializers here, deserialize records in a bit mask which elements it has read and fails if any
 * is absent. That way every non-null constructor argument is known to be set before the object is
 * built. Serialize writes the seven elements in index order using the same serializers.
 */
package app.reservation.data

import jp.co.valvilio.travel.andro.common.datetime.serializer.LocalDateSerializer
import java.time.LocalDate
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class)
internal object SpecialItinerarySerializer : GeneratedSerializer<SpecialItinerary> {
    /**
     * The element names and their addElement order define indices 0 to 6, which the bits in
     * deserialize follow: index n sets bit 1 shl n.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "jp.co.valvilio.travel.andro.reservation.data.BaseItinerary.VehiclesItinerary.SpecialItinerary",
        this,
        7,
    ).apply {
        addElement("media", isOptional = false)
        addElement("departureDate", isOptional = false)
        addElement("departureTime", isOptional = false)
        addElement("arrivalDate", isOptional = false)
        addElement("arrivalTime", isOptional = false)
        addElement("departurePlace", isOptional = false)
        addElement("arrivalPlace", isOptional = false)
    }

    /**
     * Only the first entry is nullable; the dates and strings are non-null, matching the
     * decodeSerializableElement and decodeStringElement calls.
     */
    public override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
            Media.serializer().nullable,
            LocalDateSerializer,
            String.serializer(),
            LocalDateSerializer,
            String.serializer(),
            String.serializer(),
            String.serializer(),
        )
    }

    public override fun deserialize(decoder: Decoder): SpecialItinerary {
        val compositeDecoder = decoder.beginStructure(descriptor)

        // Bit n records that element n was read; seven elements give a full mask of 0x7f, that is
        // 127.
        var seenFields = 0
        var media: Media? = null
        var departureDate: LocalDate? = null
        var departureTime: String? = null
        var arrivalDate: LocalDate? = null
        var arrivalTime: String? = null
        var departurePlace: String? = null
        var arrivalPlace: String? = null
        loop@ while (true) {
            when (val elementIndex = compositeDecoder.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> break@loop
                0 -> {
                    // An explicit null still sets bit 1, so media may be null but its key must be
                    // present.
                    media = compositeDecoder.decodeNullableSerializableElement(descriptor, 0, Media.serializer(), media)
                    seenFields = seenFields or 1
                }
                1 -> {
                    // LocalDateSerializer parses the date text, and anything it throws ends the
                    // decode.
                    departureDate = compositeDecoder.decodeSerializableElement(descriptor, 1, LocalDateSerializer, departureDate)
                    seenFields = seenFields or 2
                }
                2 -> {
                    // Read as a non-null string; unlike media, this element has no nullable path.
                    departureTime = compositeDecoder.decodeStringElement(descriptor, 2)
                    seenFields = seenFields or 4
                }
                3 -> {
                    arrivalDate = compositeDecoder.decodeSerializableElement(descriptor, 3, LocalDateSerializer, arrivalDate)
                    seenFields = seenFields or 8
                }
                4 -> {
                    arrivalTime = compositeDecoder.decodeStringElement(descriptor, 4)
                    seenFields = seenFields or 0x10
                }
                5 -> {
                    departurePlace = compositeDecoder.decodeStringElement(descriptor, 5)
                    seenFields = seenFields or 0x20
                }
                6 -> {
                    arrivalPlace = compositeDecoder.decodeStringElement(descriptor, 6)
                    seenFields = seenFields or 0x40
                }
                else -> throw UnknownFieldException(elementIndex)
            }
        }

        compositeDecoder.endStructure(descriptor)

        // Every element is required, the nullable media included
        if ((seenFields and 0x7f) != 0x7f) {
            // Example: input without arrivalPlace leaves seenFields at 0x3f, which differs from
            // 0x7f, so the missing-field exception is raised with the read mask, the required mask
            // and the descriptor to name what is absent.
            throwMissingFieldException(seenFields, 0x7f, descriptor)
        }

        // The mask check guarantees each required local was assigned, so the non-null assertions
        // below cannot fail.
        return SpecialItinerary(
            media,
            departureDate!!,
            departureTime!!,
            arrivalDate!!,
            arrivalTime!!,
            departurePlace!!,
            arrivalPlace!!,
        )
    }

    public override fun serialize(encoder: Encoder, value: SpecialItinerary) {
        val compositeEncoder = encoder.beginStructure(descriptor)
        // Only media uses the nullable encode path; the dates and strings below need non-null
        // values, which the class's property types already ensure.
        compositeEncoder.encodeNullableSerializableElement(
            descriptor,
            0,
            Media.serializer(),
            value.media,
        )
        compositeEncoder.encodeSerializableElement(
            descriptor,
            1,
            LocalDateSerializer,
            value.departureDate,
        )
        compositeEncoder.encodeStringElement(
            descriptor,
            2,
            value.departureTime,
        )
        compositeEncoder.encodeSerializableElement(
            descriptor,
            3,
            LocalDateSerializer,
            value.arrivalDate,
        )
        compositeEncoder.encodeStringElement(
            descriptor,
            4,
            value.arrivalTime,
        )
        compositeEncoder.encodeStringElement(
            descriptor,
            5,
            value.departurePlace,
        )
        compositeEncoder.encodeStringElement(
            descriptor,
            6,
            value.arrivalPlace,
        )
        compositeEncoder.endStructure(descriptor)
    }
}
