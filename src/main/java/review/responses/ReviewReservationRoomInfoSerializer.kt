/*
 * Converts ReviewReservationRoomInfo to and from a four-element structure whose two dates go
 * through LocalDateSerializer. deserialize gathers elements in any order, marking one bit for
 * each, and constructs the object only once all four bits are present. serialize emits the four
 * elements in index order. The dates may be encoded as null, but their keys are still required.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package review.responses

import java.time.LocalDate

import jp.co.valvilio.travel.andro.common.datetime.serializer.LocalDateSerializer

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
object ReviewReservationRoomInfoSerializer : GeneratedSerializer<ReviewReservationRoomInfo> {
    /**
     * These element names are the keys that formats read and write. Renaming "id" changes the wire
     * key for itemId without touching the property.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("jp.co.valvilio.travel.andro.review.common.data.responses.ReviewReservationRoomInfo", this
        , 4)
            .apply {
                addElement("id", isOptional = false)
                addElement("name", isOptional = false)
                addElement("publicationStartDate", isOptional = false)
                addElement("publicationEndDate", isOptional = false)
            }

    /**
     * Entries follow element order: two required strings, then two nullable LocalDate values.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        String.serializer(),
        String.serializer(),
        LocalDateSerializer.nullable,
        LocalDateSerializer.nullable,
    )

    override fun deserialize(decoder: Decoder): ReviewReservationRoomInfo {
        val decoder = decoder.beginStructure(descriptor)
        var localvar_itemId:String? = null
        var localvar_name:String? = null
        var localvar_publicationStartDate: LocalDate? = null
        var localvar_publicationEndDate: LocalDate? = null
        // Bits 0x1 through 0x8 mark elements 0 to 3 as read; 0xf means all four were seen.
        var localFlags = 0
        
        loop@ while (true) {
            when (val index = decoder.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> break@loop
                0 -> {
                    // A repeated key overwrites the earlier value, and its bit is simply set
                    // again.
                    localvar_itemId = decoder.decodeStringElement(descriptor, index) 
                    localFlags = localFlags or 0x1
                }
                1 -> {
                    localvar_name = decoder.decodeStringElement(descriptor, index) 
                    localFlags = localFlags or 0x2
                }
                2 -> {
                    localvar_publicationStartDate = decoder.decodeNullableSerializableElement<LocalDate>(descriptor, index, LocalDateSerializer, localvar_publicationStartDate) 
                    localFlags = localFlags or 0x4
                }
                3 -> {
                    // The value read so far is passed along as this element's previous value. A
                    // null result still counts as present, because the bit is set regardless.
                    localvar_publicationEndDate = decoder.decodeNullableSerializableElement<LocalDate>(descriptor, index, LocalDateSerializer, localvar_publicationEndDate) 
                    localFlags = localFlags or 0x8
                }
                else -> throw UnknownFieldException(index)
            }
        }
        decoder.endStructure(descriptor)

        // every element is required
        if ((localFlags and 0xf) != 0xf) {
            // Example: an object with id, name and publicationEndDate gives flags 0xb. That lacks
            // 0x4, so decoding fails on the missing publicationStartDate.
            throwMissingFieldException(localFlags, 0xf, descriptor)
        }

        // The !! on itemId and name cannot fire once the 0xf check has passed.
        return ReviewReservationRoomInfo(
            itemId = localvar_itemId!!,
            name = localvar_name!!,
            publicationStartDate = localvar_publicationStartDate,
            publicationEndDate = localvar_publicationEndDate,
            )
    }

    override fun serialize(encoder: Encoder, value: ReviewReservationRoomInfo) {
        val descriptor = descriptor
        val encoder = encoder.beginStructure(descriptor)
        value.let { self ->
            encoder.encodeStringElement(descriptor, 0, self.itemId)
            encoder.encodeStringElement(descriptor, 1, self.name)
            // Null dates are handed to the encoder rather than skipped. Whether a null key then
            // appears in the output is decided by the format.
            encoder.encodeNullableSerializableElement(descriptor, 2, LocalDateSerializer, self.publicationStartDate)
            encoder.encodeNullableSerializableElement(descriptor, 3, LocalDateSerializer, self.publicationEndDate)
        }

        encoder.endStructure(descriptor)
    }
}
