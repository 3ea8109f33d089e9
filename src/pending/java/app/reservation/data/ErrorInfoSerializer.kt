/*
 * Decodes and encodes ErrorInfo by hand with two elements: a non-null errorId and a nullable
 * errorMsg. Decoding marks each element in a bitmask and throws a missing-field exception unless
 * both were present.
 */
package app.reservation.data

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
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
object ErrorInfoSerializer : GeneratedSerializer<ErrorInfo> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("jp.co.valvilio.travel.andro.reservation.data.ErrorInfo", ErrorInfoSerializer, 2).apply {
            addElement("errorId", isOptional = false)
            addElement("errorMsg", isOptional = false)
            }

    /**
     * Index 0 is a plain string serializer, matching decodeStringElement and encodeStringElement
     * below; only index 1 accepts null.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        String.serializer(),
        String.serializer().nullable,
    )

    override fun deserialize(decoder: Decoder): ErrorInfo = decoder.decodeStructure(descriptor) {
        var errorId: String? = null
        var errorMsg: String? = null
        // Bit 1 marks errorId and bit 2 marks errorMsg. Input with only errorMsg gives 2, and
        // since 2 and 3 is not 3, it is rejected.
        var seen = 0

        while (true) {
            val index = decodeElementIndex(descriptor)
            if (index == CompositeDecoder.DECODE_DONE) break
            when (index) {
                0 -> {
                    errorId = decodeStringElement(descriptor, index)
                    seen = seen or 1
                }
                1 -> {
                    errorMsg = decodeNullableSerializableElement(descriptor, index, String.serializer(), errorMsg)
                    seen = seen or 2
                }
                else -> throw UnknownFieldException(index)
            }
        }

        // Both elements are required, including the nullable one
        if ((seen and 3) != 3) throwMissingFieldException(seen, 3, descriptor)

        // The !! cannot fail here: reaching this line means bit 1 was set, and decodeStringElement
        // returns a non-null String.
        ErrorInfo(
            errorId = errorId!!,
            errorMsg = errorMsg,
        )
    }

    /**
     * Always writes both keys, passing errorMsg through even when it is null.
     */
    override fun serialize(encoder: Encoder, value: ErrorInfo) = encoder.encodeStructure(descriptor) {
        encodeStringElement(descriptor, 0, value.errorId)
        encodeNullableSerializableElement(descriptor, 1, String.serializer(), value.errorMsg)
    }
}
