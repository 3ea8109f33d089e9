/*
 * Serializes IssueReceiptInfo by hand, in the shape of a plugin-generated serializer, as a
 * two-element structure of Header and Body. Each element is handed to its own serializer. Decoding
 * loops over whatever element indices the decoder reports and records each one in a bitmask. It
 * then insists that both elements arrived before it builds the result.
 */
package app.reservation.data

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class)
object IssueReceiptInfoSerializer : GeneratedSerializer<IssueReceiptInfo> {
    /**
     * Element indices 0 and 1 here must line up with the order of childSerializers() and with the
     * branches in deserialize and serialize.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        serialName = "jp.co.valvilio.travel.andro.reservation.data.IssueReceiptInfo",
        generatedSerializer = this,
        elementsCount = 2
    ).apply {
        // The false argument marks the element as not optional.
        addElement("Header", false)
        addElement("Body", false)
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
            IssueReceiptHeaderSerializer,
            IssueReceiptBodySerializer
        )
    }

    override fun deserialize(decoder: Decoder): IssueReceiptInfo {
        val sd = descriptor
        val composite = decoder.beginStructure(sd)

        // Elements may arrive in any order; the loop runs until the decoder returns DECODE_DONE.
        var cursor = composite.decodeElementIndex(sd)
        var header: IssueReceiptHeader? = null
        var body: IssueReceiptBody? = null
        // Bit 1 records the header and bit 2 the body, so 3 means both were seen.
        var seen = 0

        while (cursor != CompositeDecoder.DECODE_DONE) {
            when (cursor) {
                0 -> {
                    // The value already decoded is passed as the previous value in case the
                    // element appears again.
                    header = composite.decodeSerializableElement<IssueReceiptHeader>(
                        sd, 0, IssueReceiptHeaderSerializer, header
                    )
                    seen = seen or 1
                }

                1 -> {
                    body = composite.decodeSerializableElement<IssueReceiptBody>(
                        sd, 1, IssueReceiptBodySerializer, body
                    )
                    seen = seen or 2
                }

                else -> throw UnknownFieldException(cursor)
            }
            cursor = composite.decodeElementIndex(sd)
        }

        // The structure is closed before the completeness check, so the decoder finishes the
        // object even when an element is missing.
        composite.endStructure(sd)

        // Both elements are required
        if (seen != 3) throwMissingFieldException(seen, 3, sd)
        // Both !! are reached only after seen equals 3, which means both variables were assigned
        // from non-null serializers.
        return IssueReceiptInfo(
            header!!,
            body!!
        )
    }

    /**
     * Writes the header at index 0 and then the body at index 1, matching the descriptor.
     */
    override fun serialize(encoder: Encoder, value: IssueReceiptInfo) {
        val sd = descriptor

        val composite = encoder.beginStructure(sd)
        composite.encodeSerializableElement(sd,
            0,
            IssueReceiptHeaderSerializer,
            value.header)
        composite.encodeSerializableElement(sd, 1, IssueReceiptBodySerializer, value.body)
        composite.endStructure(sd)
    }
}
