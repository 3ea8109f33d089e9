/*
 * Serializes Features as a structure of two required elements, featureList and titleImg. The
 * descriptor fixes element names and indexes, childSerializers reuses the list serializer held in
 * Features.childSerializers for index 0, and deserialize and serialize address elements by those
 * same indexes.
 */
package provider.data

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class)
object FeaturesSerializer : GeneratedSerializer<Features> {
    /**
     * Indexes 0 and 1 here must match those used in childSerializers, deserialize and serialize;
     * the false flags mark both elements as non-optional.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("jp.co.valvilio.travel.andro.provider.data.Features", this, 2).apply {
        addElement("featureList", false)
        addElement("titleImg", false)
    }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        Features.childSerializers[0],
        String.serializer()
    )

    @Suppress("UNCHECKED_CAST")
    override fun deserialize(decoder: Decoder): Features {
        val composite = decoder.beginStructure(this.descriptor)
        val childSerializers = Features.childSerializers

        var flag = true
        var index = 0
        // seen is a bit mask: bit 1 records featureList and bit 2 records titleImg, checked after
        // the loop.
        var seen = 0
        var local1: List<Feature>? = null
        var local2: String? = null

        while (flag) {
            // Elements may arrive in any order; -1 ends the structure, and any index other than 0
            // or 1 raises UnknownFieldException.
            index = composite.decodeElementIndex(descriptor)
            @Suppress("IMPLICIT_CAST_TO_ANY")
            when (index) {
                -1 -> flag = false

                0 -> {
                    // The current local1 is passed as the previous value, so a repeated
                    // featureList key is decoded with the earlier result available.
                    local1 = composite.decodeSerializableElement(this.descriptor, 0, childSerializers[0] as KSerializer<List<Feature>>, local1)
                    seen = seen or 1
                }

                1 -> {
                    local2 = composite.decodeStringElement(this.descriptor, 1)
                    seen = seen or 2
                }

                else -> throw UnknownFieldException(index)
            }
        }

        composite.endStructure(this.descriptor)
        // Both elements are required
        if ((seen and 3) != 3) {
            // For example, input with only featureList leaves seen at 1; 1 and 3 is 1, not 3, so
            // the missing titleImg is reported.
            throwMissingFieldException(seen, 3, this.descriptor)
        }
        // The mask check above guarantees both locals were assigned, so these !! operators are
        // reached only with decoded values.
        return Features(featureList = local1!!, titleImg = local2!!)
    }

    @Suppress("UNCHECKED_CAST")
    override fun serialize(encoder: Encoder, value: Features) {
        val composite = encoder.beginStructure(this.descriptor)
        val childSerializers = Features.childSerializers

        // Both elements are always written, in index order.
        composite.encodeSerializableElement(this.descriptor, 0, childSerializers[0] as KSerializer<List<Feature>>, value.featureList)
        composite.encodeStringElement(this.descriptor, 1, value.titleImg)

        composite.endStructure(this.descriptor)
    }
}
