/*
 * Reads and writes CancelPolicies as a two-element structure: a nullable recentPolicy and a
 * fullPolicies list. recentPolicy goes through CancelPolicySerializer, and the list through the
 * serializer at index 1 of CancelPolicies.serializers. Decoding accepts elements in any order and
 * records each one it sees in a bitmask. After the structure is closed, the mask must show both
 * elements. Encoding always writes both elements, in descriptor order.
 */
package provider.data

import jp.co.valvilio.travel.andro.provider.data.CancelPolicies
import jp.co.valvilio.travel.andro.provider.data.CancelPolicy
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

object CancelPoliciesSerializer : GeneratedSerializer<CancelPolicies> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("jp.co.valvilio.travel.andro.provider.data.CancelPolicies", this, 2).apply {
            // false means not optional, so the key must be present even though its value may be
            // null.
            addElement("recentPolicy", false)
            addElement("fullPolicies", false)
        }

    override fun childSerializers(): Array<KSerializer<*>> {
        // Index 0 does not use the array entry; it wraps CancelPolicySerializer in nullable so an
        // explicit null is accepted.
        val childSerializers = CancelPolicies.serializers
        return arrayOf(
            CancelPolicySerializer.nullable,
            childSerializers[1]
        )
    }

    override fun deserialize(decoder: Decoder): CancelPolicies {
        val descriptor = descriptor
        val composite: CompositeDecoder = decoder.beginStructure(descriptor)
        val childSerializers = CancelPolicies.serializers
        var recentPolicy: CancelPolicy? = null
        var fullPolicies: List<CancelPolicy>? = null
        // Stays true until the decoder reports that no elements remain.
        var decodeElementIndex = true
        // Bitmask of elements seen: bit 1 is recentPolicy and bit 2 is fullPolicies, so seeing
        // both gives 3.
        var index2 = 0
        while (decodeElementIndex) {
            val x = composite.decodeElementIndex(descriptor)
            when (x) {
                -1 -> decodeElementIndex = false
                0 -> {
                    // The current value is passed back in as the previous value the decoder may
                    // merge into.
                    recentPolicy = composite.decodeNullableSerializableElement(
                        descriptor,
                        0,
                        CancelPolicySerializer,
                        recentPolicy
                    )
                    index2 = index2 or 1
                }

                1 -> {
                    // The child serializer is typed as KSerializer of unknown type, so the result
                    // is cast to the list type.
                    fullPolicies = composite.decodeSerializableElement(
                        descriptor,
                        1,
                        childSerializers[1],
                        fullPolicies
                    ) as List<CancelPolicy>
                    index2 = index2 or 2
                }

                else -> throw UnknownFieldException(x)
            }
        }
        // The structure is closed first, and only then are the required elements checked.
        composite.endStructure(descriptor)
        // Both elements are required
        if ((index2 and 3) != 3) {
            // For example, input with only recentPolicy leaves index2 = 1, and 1 and 3 is 1, not
            // 3, so this throws for the missing fullPolicies.
            throwMissingFieldException(index2, 3, descriptor)
        }
        // Bit 2 is set only after fullPolicies is assigned a non-null list, so the !! holds once
        // the check passes; recentPolicy may still be null if the input held an explicit null.
        return CancelPolicies(recentPolicy, fullPolicies!!)
    }

    override fun serialize(encoder: Encoder, value: CancelPolicies) {
        val descriptor = descriptor
        val composite: CompositeEncoder = encoder.beginStructure(descriptor)
        // Element 0 is written even when null, because it is not optional.
        composite.encodeNullableSerializableElement(
            descriptor,
            0,
            CancelPolicySerializer,
            value.recentPolicy
        )
        // The same unchecked cast as in deserialize is needed to hand the list to the encoder.
        composite.encodeSerializableElement(
            descriptor,
            1,
            CancelPolicies.serializers[1] as KSerializer<List<CancelPolicy>>,
            value.fullPolicies
        )
        composite.endStructure(descriptor)
    }
}
