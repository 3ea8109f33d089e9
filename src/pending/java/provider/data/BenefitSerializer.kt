/*
 * Hand-written kotlinx serializer for Benefit that maps element 0 to title and element 1 to
 * description. deserialize loops over whatever element indices the decoder reports, keeps the last
 * value seen for each, then builds the Benefit. serialize always writes both elements in index
 * order. The descriptor, childSerializers and both loops must all use the same index numbering.
 */
package provider.data

import jp.co.valvilio.travel.andro.provider.data.Benefit
import kotlinx.serialization.ExperimentalSerializationApi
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

@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
object BenefitSerializer : GeneratedSerializer<Benefit> {
    override fun deserialize(decoder: Decoder): Benefit =
        decoder.decodeStructure(descriptor) {
            var title: String? = null
            var description: String? = null
            // Keys may arrive in any order. A repeated key overwrites the earlier value, and an
            // index outside 0..1 raises UnknownFieldException.
            while (true) {
                when (val index = decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> break
                    0 -> { decodeStringElement(descriptor, 0).also { title = it } }
                    1 -> { decodeNullableSerializableElement(descriptor, 1, String.serializer(), description).also { description = it } }
                    else -> throw UnknownFieldException(index)
                }
            }
            // If no title element was read, casting null to String throws, so title is in effect
            // required; description stays null when absent.
            @Suppress("UNCHECKED_CAST")
            Benefit(
                title as String,
                description
            )
        }

    override fun serialize(encoder: Encoder, value: Benefit) =
        encoder.encodeStructure(descriptor){

            encodeStringElement(descriptor, 0, value.title )
            encodeNullableSerializableElement(descriptor, 1, String.serializer(), value.description)

        }

    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(String.serializer(),
            String.serializer().nullable
        )
    }

    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        serialName = "jp.co.valvilio.travel.andro.provider.data.Benefit",
        generatedSerializer = this,
        elementsCount = 2 
    ).apply {
        addElement("title", false)
        // Both elements are flagged non-optional, and serialize writes description even when it is
        // null.
        addElement("description", false)
    }
}
