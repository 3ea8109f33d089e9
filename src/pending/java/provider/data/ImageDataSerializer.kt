/*
 * Serializes ImageData as a structure with one element, id, whose key must be present but whose
 * value may be null. The descriptor marks id non-optional, while childSerializers and both
 * directions use a nullable String.
 */
package provider.data

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class)
object ImageDataSerializer : GeneratedSerializer<ImageData> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("jp.co.valvilio.travel.andro.provider.data.ImageData", this, 1).apply {
        addElement("id", false)
    }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(String.serializer().nullable)

    override fun deserialize(decoder: Decoder): ImageData {
        val composite = decoder.beginStructure(this.descriptor)

        var flag = true
        var index = 0
        var seen = 0
        var id: String? = null

        while (flag) {
            index = composite.decodeElementIndex(descriptor)
            when (index) {
                -1 -> flag = false

                0 -> {
                    // decodeNullableSerializableElement yields null when the input holds null at
                    // this key, so a present null still counts as seen.
                    id = composite.decodeNullableSerializableElement(this.descriptor, 0, String.serializer(), id)
                    // Assigning 1 instead of or-ing gives the same mask because only one element
                    // exists.
                    seen = 1
                }

                else -> throw UnknownFieldException(index)
            }
        }

        composite.endStructure(this.descriptor)
        // The id element is required, even though its value may be null
        if ((seen and 1) != 1) {
            // Input with no id key leaves seen at 0; 0 and 1 is 0, so the missing field is
            // reported instead of building ImageData with a null id.
            throwMissingFieldException(seen, 1, this.descriptor)
        }
        return ImageData(id)
    }

    override fun serialize(encoder: Encoder, value: ImageData) {
        val composite = encoder.beginStructure(this.descriptor)
        // A null id is still written as an explicit null element, so the key stays present for the
        // required check on decode.
        composite.encodeNullableSerializableElement(this.descriptor, 0, String.serializer(), value.id)
        composite.endStructure(this.descriptor)
    }
}
