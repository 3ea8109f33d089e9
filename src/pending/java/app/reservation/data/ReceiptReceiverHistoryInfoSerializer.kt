/*
 * Decodes and encodes ReceiptReceiverHistoryInfo by hand as a Header element and a Body element,
 * each through its own dedicated serializer. The header is decoded as a non-null value, while the
 * body may be null but its key must still appear. Presence is tracked in a bitmask that is checked
 * after the element loop.
 */
package app.reservation.data

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class)
object ReceiptReceiverHistoryInfoSerializer : GeneratedSerializer<ReceiptReceiverHistoryInfo> {
    /**
     * The element names are capitalized, so input keys must read Header and Body exactly. Passing
     * this links the descriptor back to this serializer.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("jp.co.valvilio.travel.andro.reservation.data.ReceiptReceiverHistoryInfo", this, 2).apply {
            addElement("Header", isOptional = false)
            addElement("Body", isOptional = false)
        }

    /**
     * Only index 1 is wrapped with nullable, matching the nullable decode and encode calls used
     * for the body.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        ReceiptReceiverHistoryInfoHeaderSerializer,
        ReceiptReceiverHistoryBodySerializer.nullable,
    )

    override fun deserialize(decoder: Decoder): ReceiptReceiverHistoryInfo = decoder.decodeStructure(descriptor) {
        var header: Header2? = null
        var body: ReceiptReceiverHistoryBody? = null
        // Bit 1 marks Header and bit 2 marks Body. For example, a Body-only input gives 2 and
        // fails the check below.
        var seen = 0

        while (true) {
            val index = decodeElementIndex(descriptor)
            if (index == CompositeDecoder.DECODE_DONE) break
            when (index) {
                0 -> {
                    header = decodeSerializableElement(descriptor, index, ReceiptReceiverHistoryInfoHeaderSerializer, header)
                    seen = seen or 1
                }
                1 -> {
                    body = decodeNullableSerializableElement(descriptor, index, ReceiptReceiverHistoryBodySerializer, body)
                    seen = seen or 2
                }
                else -> throw UnknownFieldException(index)
            }
        }

        // Both elements are required, including the nullable body
        if ((seen and 3) != 3) throwMissingFieldException(seen, 3, descriptor)

        // The mask check guarantees that header was assigned by decodeSerializableElement, whose
        // non-null Header2 result makes the !! hold.
        ReceiptReceiverHistoryInfo(
            header = header!!,
            body = body,
        )
    }

    override fun serialize(encoder: Encoder, value: ReceiptReceiverHistoryInfo) = encoder.encodeStructure(descriptor) {
        encodeSerializableElement(descriptor, 0, ReceiptReceiverHistoryInfoHeaderSerializer, value.header)
        encodeNullableSerializableElement(descriptor, 1, ReceiptReceiverHistoryBodySerializer, value.body)
    }
}
