/*
 * Hand-written kotlinx.serialization serializer for QrCodeInfo, covering a nullable
 * error-correction level string and nullable integer size and version. The descriptor,
 * childSerializers and both directions share the indices 0 to 2 given by the addElement order, so
 * all three must change together.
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
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
internal object QrCodeInfoSerializer : GeneratedSerializer<QrCodeInfo> {
    /**
     * No element is marked optional, yet deserialize keeps no record of which elements it read, so
     * any of them may be missing without an error.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "jp.co.valvilio.travel.andro.reservation.data.QrCodeInfo",
        this,
        3,
    ).apply {
        addElement("errorCorrectLevel", isOptional = false)
        addElement("size", isOptional = false)
        addElement("version", isOptional = false)
    }

    public override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
            String.serializer().nullable,
            Int.serializer().nullable,
            Int.serializer().nullable,
        )
    }

    public override fun deserialize(decoder: Decoder): QrCodeInfo {
        val compositeDecoder = decoder.beginStructure(descriptor)

        // Unread elements stay null, so input with only size 21 gives QrCodeInfo(null, 21, null).
        var errorCorrectLevel: String? = null
        var size: Int? = null
        var version: Int? = null
        loop@ while (true) {
            // Loops until DECODE_DONE, accepting elements in any order; indices other than 0 to 2
            // throw UnknownFieldException.
            when (val elementIndex = compositeDecoder.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> break@loop
                0 -> errorCorrectLevel = compositeDecoder.decodeNullableSerializableElement(descriptor, 0, String.serializer(), errorCorrectLevel)
                1 -> size = compositeDecoder.decodeNullableSerializableElement(descriptor, 1, Int.serializer(), size)
                2 -> version = compositeDecoder.decodeNullableSerializableElement(descriptor, 2, Int.serializer(), version)
                else -> throw UnknownFieldException(elementIndex)
            }
        }

        // Closes the structure opened at the top before the object is built.
        compositeDecoder.endStructure(descriptor)

        return QrCodeInfo(
            errorCorrectLevel,
            size,
            version,
        )
    }

    public override fun serialize(encoder: Encoder, value: QrCodeInfo) {
        // Writes the three elements in index order, passing nulls to the encoder rather than
        // skipping them.
        val compositeEncoder = encoder.beginStructure(descriptor)
        compositeEncoder.encodeNullableSerializableElement(
            descriptor,
            0,
            String.serializer(),
            value.errorCorrectLevel,
        )
        compositeEncoder.encodeNullableSerializableElement(
            descriptor,
            1,
            Int.serializer(),
            value.size,
        )
        compositeEncoder.encodeNullableSerializableElement(
            descriptor,
            2,
            Int.serializer(),
            value.version,
        )
        compositeEncoder.endStructure(descriptor)
    }
}
