/*
 * Reads and writes ResponseHeader2 as a two-element structure. Its element names, Status and
 * StatusMsg, are the keys a name-based format uses. deserialize stores each decoded value and sets
 * its bit in a mask, then, after ending the structure, rejects input that lacked either element.
 * serialize writes both elements in index order. Both values are nullable, but each must still be
 * present when decoding.
 */
package app.reservation.data

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer

@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
public object ResponseHeaderSerializer : GeneratedSerializer<ResponseHeader2> {
    /**
     * Index 0 is Status and index 1 is StatusMsg. deserialize, serialize and childSerializers all
     * use these indices and must change together with them.
     */
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor(
        "jp.co.valvilio.travel.andro.reservation.data.ResponseHeader"
    ) {
        element("Status", ResponseStatus.serializer().nullable.descriptor)
        element("StatusMsg", String.serializer().nullable.descriptor)
    }

    override fun deserialize(decoder: Decoder): ResponseHeader2 {
        val composite = decoder.beginStructure(descriptor)
        // Bit 1 marks Status as seen and bit 2 marks StatusMsg, so both present gives 3.
        var seen = 0
        var status: ResponseStatus? = null
        var statusMsg: String? = null
        var reading = true
        while (reading) {
            // Any index other than 0 or 1 raises UnknownFieldException carrying that index.
            when (val index = composite.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> reading = false
                0 -> {
                    status = composite.decodeNullableSerializableElement(descriptor, 0, ResponseStatus.serializer(), status)
                    seen = seen or 1
                }
                1 -> {
                    statusMsg = composite.decodeNullableSerializableElement(descriptor, 1, String.serializer(), statusMsg)
                    seen = seen or 2
                }
                else -> throw UnknownFieldException(index)
            }
        }
        composite.endStructure(descriptor)
        // Every element is required, even when its value is null.
        if ((seen and 3) != 3) {
            // Example: input with only Status sets seen to 1. Since 1 and 3 is 1, not 3, the check
            // fails, and index 1 has a clear bit, so the exception lists StatusMsg with the
            // descriptor's serial name.
            throw MissingFieldException(
                (0 until descriptor.elementsCount)
                    .filter { (seen and (1 shl it)) == 0 }
                    .map { descriptor.getElementName(it) },
                descriptor.serialName
            )
        }
        return ResponseHeader2(status, statusMsg)
    }

    /**
     * Same serializers, in the same order, as the descriptor's two elements.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        ResponseStatus.serializer().nullable,
        String.serializer().nullable
    )

    /**
     * Both values go to the encoder even when null, in index order.
     */
    override fun serialize(encoder: Encoder, value: ResponseHeader2) {
        val composite = encoder.beginStructure(descriptor)
        composite.encodeNullableSerializableElement(descriptor, 0, ResponseStatus.serializer(), value.status)
        composite.encodeNullableSerializableElement(descriptor, 1, String.serializer(), value.statusMsg)
        composite.endStructure(descriptor)
    }
}
