/*
 * A kotlinx.serialization serializer for RemarksResponse with three elements at fixed indices: 0
 * is the provider remark question (nullable string), 1 the mandatory flag (boolean), 2 the pet
 * remark question (nullable string). The descriptor, childSerializers, deserialize and serialize
 * must keep the same order and indices, or fields are read into the wrong properties. Decoding
 * accepts elements in any order the format yields, records each one in a bit mask and rejects
 * input that lacks any of the three.
 */
package booking.steptwo.responses

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer

@OptIn(InternalSerializationApi::class)
object RemarksResponseSerializer : GeneratedSerializer<RemarksResponse> {
    override val descriptor: SerialDescriptor =
        buildClassSerialDescriptor(
            "jp.co.valvilio.travel.andro.bookingsteps.bookingsteps.steptwo.data.model.responses.RemarksResponse",
        ) {
            // Every element is non-optional, so its key must be present even when the value is
            // null.
            element("providerRemarkQuestion", String.serializer().nullable.descriptor, isOptional = false)
            element("isProviderRemarkAnswerMandatory", Boolean.serializer().descriptor, isOptional = false)
            element("petRemarkQuestion", String.serializer().nullable.descriptor, isOptional = false)
        }

    /**
     * Same order as the descriptor elements.
     */
    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(
            String.serializer().nullable,
            Boolean.serializer(),
            String.serializer().nullable,
        )

    override fun deserialize(decoder: Decoder): RemarksResponse {
        val desc = descriptor
        val composite: CompositeDecoder = decoder.beginStructure(desc)
        var providerRemarkQuestion: String? = null
        var isMandatory: Boolean
        var petRemarkQuestion: String? = null
        var reading = true
        // Bits 1, 2 and 4 mark elements 0, 1 and 2; 7 means all were seen.
        var seenMask = 0
        isMandatory = false
        while (reading) {
            // -1 is CompositeDecoder.DECODE_DONE; any other index outside 0..2 throws below.
            val index = composite.decodeElementIndex(desc)
            when (index) {
                -1 -> reading = false
                0 -> {
                    // The current value is passed as the previous one; a repeated key overwrites
                    // it.
                    providerRemarkQuestion = composite.decodeNullableSerializableElement(desc, 0, String.serializer(), providerRemarkQuestion)
                    seenMask = seenMask or 1
                }
                1 -> {
                    isMandatory = composite.decodeBooleanElement(desc, 1)
                    seenMask = seenMask or 2
                }
                2 -> {
                    petRemarkQuestion = composite.decodeNullableSerializableElement(desc, 2, String.serializer(), petRemarkQuestion)
                    seenMask = seenMask or 4
                }
                else -> throw SerializationException("Unknown element index $index")
            }
        }
        composite.endStructure(desc)
        // All three elements are required
        if ((seenMask and 7) != 7) {
            throw SerializationException("Missing fields in ${desc.serialName}")
        }
        return RemarksResponse(
            providerRemarkQuestion = providerRemarkQuestion,
            isProviderRemarkAnswerMandatory = isMandatory,
            petRemarkQuestion = petRemarkQuestion,
        )
    }

    /**
     * Always writes all three elements in index order, nulls included, which is what deserialize
     * requires.
     */
    override fun serialize(encoder: Encoder, value: RemarksResponse) {
        val desc = descriptor
        val composite: CompositeEncoder = encoder.beginStructure(desc)
        composite.encodeNullableSerializableElement(desc, 0, String.serializer(), value.providerRemarkQuestion)
        composite.encodeBooleanElement(desc, 1, value.isProviderRemarkAnswerMandatory)
        composite.encodeNullableSerializableElement(desc, 2, String.serializer(), value.petRemarkQuestion)
        composite.endStructure(desc)
    }
}
