/*
 * Encodes and decodes ReviewReservationPlanInfo as a four-element structure, sending both
 * publication timestamps through IsoLocalDateTimeSerializer. deserialize loops over the element
 * indices the decoder reports, stores each value and sets its bit. It refuses to build the object
 * unless all four bits are set. serialize writes the elements in index order. The timestamps may
 * be null in the data, but their keys must still be present, while id and name must be non-null
 * strings. The descriptor, childSerializers and both methods share these index positions, so
 * reordering one means reordering all.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package review.responses

import java.time.LocalDateTime

import jp.co.valvilio.travel.andro.common.datetime.serializer.IsoLocalDateTimeSerializer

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
object ReviewReservationPlanInfoSerializer : GeneratedSerializer<ReviewReservationPlanInfo> {
    /**
     * The 4 must equal the number of addElement calls. Each element is registered as non-optional,
     * which matches the all-bits check in deserialize.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("jp.co.valvilio.travel.andro.review.common.data.responses.ReviewReservationPlanInfo", this
        , 4)
            .apply {
                addElement("id", isOptional = false)
                addElement("name", isOptional = false)
                addElement("publicationStartDateTime", isOptional = false)
                addElement("publicationEndDateTime", isOptional = false)
            }

    /**
     * Entry i describes element i: two plain strings, then two nullable date-times.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        String.serializer(),
        String.serializer(),
        IsoLocalDateTimeSerializer.nullable,
        IsoLocalDateTimeSerializer.nullable,
    )

    override fun deserialize(decoder: Decoder): ReviewReservationPlanInfo {
        val decoder = decoder.beginStructure(descriptor)
        var localvar_id:String? = null
        var localvar_name:String? = null
        var localvar_publicationStartDateTime: LocalDateTime? = null
        var localvar_publicationEndDateTime: LocalDateTime? = null
        // Bits 0x1, 0x2, 0x4 and 0x8 record elements 0 to 3; together they make 0xf.
        var localFlags = 0
        
        loop@ while (true) {
            when (val index = decoder.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> break@loop
                0 -> {
                    localvar_id = decoder.decodeStringElement(descriptor, index) 
                    localFlags = localFlags or 0x1
                }
                1 -> {
                    localvar_name = decoder.decodeStringElement(descriptor, index) 
                    localFlags = localFlags or 0x2
                }
                2 -> {
                    // An encoded null leaves the variable null but still sets bit 0x4. An explicit
                    // null therefore passes the required-key check, while an absent key does not.
                    localvar_publicationStartDateTime = decoder.decodeNullableSerializableElement<LocalDateTime>(descriptor, index, IsoLocalDateTimeSerializer, localvar_publicationStartDateTime) 
                    localFlags = localFlags or 0x4
                }
                3 -> {
                    localvar_publicationEndDateTime = decoder.decodeNullableSerializableElement<LocalDateTime>(descriptor, index, IsoLocalDateTimeSerializer, localvar_publicationEndDateTime) 
                    localFlags = localFlags or 0x8
                }
                else -> throw UnknownFieldException(index)
            }
        }
        decoder.endStructure(descriptor)

        // every element is required
        if ((localFlags and 0xf) != 0xf) {
            // Example: input with id, name and publicationStartDateTime only gives flags 0x7.
            // Since 0x7 is not 0xf, decoding throws instead of falling back to the constructor
            // defaults.
            throwMissingFieldException(localFlags, 0xf, descriptor)
        }

        // id and name cannot be null here, because their bits were confirmed and
        // decodeStringElement never returns null.
        return ReviewReservationPlanInfo(
            id = localvar_id!!,
            name = localvar_name!!,
            publicationStartDateTime = localvar_publicationStartDateTime,
            publicationEndDateTime = localvar_publicationEndDateTime,
            )
    }

    override fun serialize(encoder: Encoder, value: ReviewReservationPlanInfo) {
        val descriptor = descriptor
        val encoder = encoder.beginStructure(descriptor)
        value.let { self ->
            encoder.encodeStringElement(descriptor, 0, self.id)
            encoder.encodeStringElement(descriptor, 1, self.name)
            encoder.encodeNullableSerializableElement(descriptor, 2, IsoLocalDateTimeSerializer, self.publicationStartDateTime)
            encoder.encodeNullableSerializableElement(descriptor, 3, IsoLocalDateTimeSerializer, self.publicationEndDateTime)
        }

        encoder.endStructure(descriptor)
    }
}
