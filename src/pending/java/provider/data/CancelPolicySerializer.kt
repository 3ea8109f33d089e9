/*
 * Reads and writes CancelPolicy as three elements: title, description and type. title and
 * description are strings and must both be present. type is optional, and when it is absent it
 * becomes PenaltyType.NO_PENALTY. Encoding omits type when it equals NO_PENALTY, unless the format
 * asks for default values to be written, so the value round-trips through the fallback in
 * deserialize.
 */
package provider.data

import jp.co.valvilio.travel.andro.provider.data.CancelPolicy
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

object CancelPolicySerializer : GeneratedSerializer<CancelPolicy> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("jp.co.valvilio.travel.andro.provider.data.CancelPolicy", this, 3).apply {
            addElement("title", false)
            addElement("description", false)
            // true marks type as optional, which is why its bit 4 is left out of the required mask
            // used below.
            addElement("type", true)
        }

    override fun childSerializers(): Array<KSerializer<*>> {
        // Only index 2 of this array is used; both strings use the built-in String serializer
        // instead.
        val childSerializers = CancelPolicy.serializers
        val stringSerializer = String.serializer()
        return arrayOf(
            stringSerializer,
            stringSerializer,
            childSerializers[2]
        )
    }

    override fun deserialize(decoder: Decoder): CancelPolicy {
        val descriptor = descriptor
        val composite: CompositeDecoder = decoder.beginStructure(descriptor)
        val childSerializers = CancelPolicy.serializers
        var title: String? = null
        var description: String? = null
        // Stays null when the key is absent, and the return statement then substitutes NO_PENALTY.
        var type: PenaltyType? = null
        var decodeElementIndex = true
        // Bitmask of elements seen: 1 is title, 2 is description and 4 is type.
        var index2 = 0
        while (decodeElementIndex) {
            val x = composite.decodeElementIndex(descriptor)
            when (x) {
                -1 -> decodeElementIndex = false
                0 -> {
                    title = composite.decodeStringElement(descriptor, 0)
                    index2 = index2 or 1
                }

                1 -> {
                    description = composite.decodeStringElement(descriptor, 1)
                    index2 = index2 or 2
                }

                2 -> {
                    type = composite.decodeSerializableElement(
                        descriptor,
                        2,
                        childSerializers[2],
                        type
                    ) as PenaltyType
                    index2 = index2 or 4
                }

                else -> throw UnknownFieldException(x)
            }
        }
        // The structure is closed before the mask is checked.
        composite.endStructure(descriptor)
        // "title" and "description" are required, "type" is optional
        if ((index2 and 3) != 3) {
            throwMissingFieldException(index2, 3, descriptor)
        }
        return CancelPolicy(
            title!!,
            description!!,
            type ?: PenaltyType.NO_PENALTY
        )
    }

    override fun serialize(encoder: Encoder, value: CancelPolicy) {
        val descriptor = descriptor
        val composite: CompositeEncoder = encoder.beginStructure(descriptor)
        composite.encodeStringElement(descriptor, 0, value.title)
        composite.encodeStringElement(descriptor, 1, value.description)
        // shouldEncodeElementDefault reflects the format's setting for writing defaults; otherwise
        // NO_PENALTY is dropped and any other type is written.
        if (composite.shouldEncodeElementDefault(descriptor, 2) || value.type != PenaltyType.NO_PENALTY) {
            composite.encodeSerializableElement(
                descriptor,
                2,
                CancelPolicy.serializers[2] as KSerializer<PenaltyType>,
                value.type
            )
        }
        composite.endStructure(descriptor)
    }
}
