// Builds on kotlinx.serialization's internal, plugin-facing serializers and descriptor.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)

package provider.data

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer
import kotlinx.serialization.internal.throwMissingFieldException

/**
 * Serializer for Caution with two required elements, which takes the list serializer for
 * description from Caution.childSerializers.
 */
object CautionSerializer : GeneratedSerializer<Caution> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("jp.co.valvilio.travel.andro.provider.data.Caution", this, 2).apply {
            addElement("description", false)
            addElement("cautionImg", false)
        }

    /**
     * Index 0 is reused from Caution's array and index 1 is a plain string.
     */
    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(Caution.childSerializers[0], StringSerializer)

    @Suppress("UNCHECKED_CAST")
    override fun deserialize(decoder: Decoder): Caution {
        val c = decoder.beginStructure(descriptor)
        // The same array is used for lookup in the loop, where d[e] is only reached with e equal
        // to 0.
        val d = Caution.childSerializers

        // Bits of the elements that were decoded
        var seen = 0
        var description: List<String>? = null
        var cautionImg: String? = null

        var end = false
        // Runs until the decoder reports DECODE_DONE; an unknown index throws instead.
        while (!end) {
            when (val e = c.decodeElementIndex(descriptor)) {
                0 -> {
                    // The unchecked cast restores the list type that the serializer decodes as an
                    // untyped value.
                    description = c.decodeSerializableElement(descriptor, e, d[e], description) as List<String>
                    seen = seen or 1
                }
                1 -> {
                    cautionImg = c.decodeStringElement(descriptor, e)
                    seen = seen or 2
                }
                CompositeDecoder.DECODE_DONE -> end = true
                else -> throw UnknownFieldException(e)
            }
        }
        c.endStructure(descriptor)

        // Mask 3 covers both bits; without cautionImg, seen is 1 and the check fails.
        if ((seen and 3) != 3) {
            throwMissingFieldException(seen, 3, descriptor)
        }

        // Both !! follow the mask check, which proved that each variable was assigned.
        return Caution(
            description!!,
            cautionImg!!,
        )
    }

    @Suppress("UNCHECKED_CAST")
    override fun serialize(encoder: Encoder, value: Caution) {
        val c = encoder.beginStructure(descriptor)
        // The cast to KSerializer<Any?> lets encodeSerializableElement accept value.description.
        val d = Caution.childSerializers as Array<KSerializer<Any?>>

        c.encodeSerializableElement(descriptor, 0, d[0], value.description)
        c.encodeStringElement(descriptor, 1, value.cautionImg)

        c.endStructure(descriptor)
    }
}
