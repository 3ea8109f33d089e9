/*
 * Serializes Header2 as a structure with two string elements, whose keys are Status and StatusMsg.
 * Deserialization reads the elements in whatever order the decoder reports them, sets one bit per
 * key found, and passes that bitmask and both strings, null where absent, to the Header2
 * constructor. Serialization writes status and then statusMsg.
 */
package app.reservation.data

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

object ReceiptReceiverHistoryInfoHeaderSerializer : GeneratedSerializer<Header2> {
    /**
     * The encoded keys are capitalized, unlike the Kotlin properties status and statusMsg. The
     * indices 0 and 1 assigned here link each key to its branch and its encode call.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("jp.co.valvilio.travel.andro.reservation.data.ReceiptReceiverHistoryInfo.Header", this, 2).apply {
        addElement("Status", false)
        addElement("StatusMsg", false)
    }

    /**
     * Neither child serializer is nullable, so an explicit null for either key makes decoding fail
     * instead of leaving the local null.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(String.serializer(), String.serializer())

    override fun deserialize(decoder: Decoder): Header2 = decoder.decodeStructure(descriptor) {
        // One bit per element that was present in the input.
        var bit0 = 0
        var local0: String? = null
        var local1: String? = null
        while (true) {
            when (val index = decodeElementIndex(descriptor)) {
                0 -> {
                    local0 = decodeStringElement(descriptor, index)
                    bit0 = bit0 or 1
                }

                1 -> {
                    local1 = decodeStringElement(descriptor, index)
                    bit0 = bit0 or 2
                }

                CompositeDecoder.DECODE_DONE -> break
                else -> throw UnknownFieldException(index)
            }
        }
        // For example, input with both keys gives bit0 = 3, while input with only Status gives 1
        // and leaves local1 null.
        Header2(bit0, local0, local1)
    }

    override fun serialize(encoder: Encoder, value: Header2) = encoder.encodeStructure(descriptor) {
        encodeStringElement(descriptor, 0, value.status)
        encodeStringElement(descriptor, 1, value.statusMsg)
    }
}
