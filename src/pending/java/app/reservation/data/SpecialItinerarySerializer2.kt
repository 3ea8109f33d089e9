/*
 * Reads and writes SpecialItinerary as a five-element structure: an optional media value, check-in
 * and check-out dates, and check-in and check-out times kept as plain strings. The descriptor
 * fixes names and indices, and childSerializers gives the matching serializers in that order.
 * deserialize and serialize use the same index-to-serializer pairs. Decoding records which indices
 * arrived in a bit mask that is passed with the values to SpecialItinerary's constructor. Encoding
 * writes all five elements in index order.
 */
package app.reservation.data

import java.time.LocalDate
import jp.co.valvilio.travel.andro.common.datetime.serializer.LocalDateSerializer
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

object SpecialItinerarySerializer : GeneratedSerializer<SpecialItinerary> {
    /**
     * The count 5 must equal the addElement calls; their order sets the indices 0 to 4 used by
     * every branch and encode call.
     */
    override val descriptor =
        PluginGeneratedSerialDescriptor(
            "jp.co.valvilio.travel.andro.reservation.data" +
                ".BaseItinerary.HotelItinerary.SpecialItinerary",
            this,
            5
        ).apply {
            addElement("media", isOptional = false)
            addElement("checkInDate", isOptional = false)
            addElement("checkInTime", isOptional = false)
            addElement("checkOutDate", isOptional = false)
            addElement("checkOutTime", isOptional = false)
        }

    /**
     * Only media is nullable; the dates use LocalDateSerializer and the times are non-null
     * strings.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        MediaSerializer.nullable,
        LocalDateSerializer,
        String.serializer(),
        LocalDateSerializer,
        String.serializer()
    )

    override fun deserialize(decoder: Decoder): SpecialItinerary {
        val input = decoder.beginStructure(descriptor)
        // Bit n marks element n as read; a full input yields 0x1F = 31, and one lacking media
        // yields 30.
        var bits0 = 0
        var localvar_media: Media? = null
        // The date and time locals start null even though those elements are non-null, so a
        // missing check-in or check-out element reaches the constructor as null with its bit
        // clear.
        var localvar_checkInDate: LocalDate? = null
        var localvar_checkInTime: String? = null
        var localvar_checkOutDate: LocalDate? = null
        var localvar_checkOutTime: String? = null
        var readElement = true
        while (readElement) {
            // -1 ends the loop; an index outside 0 to 4 throws UnknownFieldException.
            val index = input.decodeElementIndex(descriptor)
            when (index) {
                -1 -> readElement = false
                0 -> {
                    localvar_media =
                        input.decodeNullableSerializableElement(
                            descriptor,
                            0,
                            MediaSerializer,
                            localvar_media
                        )
                    bits0 = bits0 or 0x00000001
                }
                1 -> {
                    localvar_checkInDate =
                        input.decodeSerializableElement(
                            descriptor,
                            1,
                            LocalDateSerializer,
                            localvar_checkInDate
                        )
                    bits0 = bits0 or 0x00000002
                }
                2 -> {
                    // Times are read as raw strings with decodeStringElement, so no time parsing
                    // happens here.
                    localvar_checkInTime =
                        input.decodeStringElement(descriptor, 2)
                    bits0 = bits0 or 0x00000004
                }
                3 -> {
                    localvar_checkOutDate =
                        input.decodeSerializableElement(
                            descriptor,
                            3,
                            LocalDateSerializer,
                            localvar_checkOutDate
                        )
                    bits0 = bits0 or 0x00000008
                }
                4 -> {
                    localvar_checkOutTime =
                        input.decodeStringElement(descriptor, 4)
                    bits0 = bits0 or 0x00000010
                }
                else -> throw UnknownFieldException(index)
            }
        }
        input.endStructure(descriptor)

        return SpecialItinerary(
            bits0 = bits0,
            media = localvar_media,
            checkInDate = localvar_checkInDate,
            checkInTime = localvar_checkInTime,
            checkOutDate = localvar_checkOutDate,
            checkOutTime = localvar_checkOutTime,
            serializationConstructorMarker = null
        )
    }

    override fun serialize(encoder: Encoder, value: SpecialItinerary) {
        val output = encoder.beginStructure(descriptor)
        // Elements are written in index order with the serializers deserialize uses; only media
        // goes through the nullable encode path.
        output.encodeNullableSerializableElement(
            descriptor,
            0,
            MediaSerializer,
            value.media
        )
        output.encodeSerializableElement(
            descriptor,
            1,
            LocalDateSerializer,
            value.checkInDate
        )
        // checkInTime is written as stored, without parsing or checking its format.
        output.encodeStringElement(descriptor, 2, value.checkInTime)
        output.encodeSerializableElement(
            descriptor,
            3,
            LocalDateSerializer,
            value.checkOutDate
        )
        output.encodeStringElement(descriptor, 4, value.checkOutTime)
        output.endStructure(descriptor)
    }
}
