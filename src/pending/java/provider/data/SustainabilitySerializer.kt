/*
 * Reads and writes Sustainability as three nullable elements: badge, description and
 * sustainabilityItems. Only badge is optional; the other two keys must appear, but each may hold
 * null. Decoding collects values with a bitmask and checks that the two required bits are set
 * after closing the structure. An absent badge leaves null, and encoding skips a null badge unless
 * the format writes defaults, so a missing badge round-trips.
 */
package provider.data

import jp.co.valvilio.travel.andro.provider.data.Sustainability
import jp.co.valvilio.travel.andro.provider.data.SustainabilityBadge
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

object SustainabilitySerializer : GeneratedSerializer<Sustainability> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("jp.co.valvilio.travel.andro.provider.data.Sustainability", this, 3).apply {
            // true makes badge optional, so its bit 1 is excluded from the required mask 6.
            addElement("badge", true)
            // Required keys; their values may still be null, because every child serializer below
            // is wrapped in nullable.
            addElement("description", false)
            addElement("sustainabilityItems", false)
        }

    override fun childSerializers(): Array<KSerializer<*>> {
        // Indices 0 and 2 come from Sustainability.childSerializers and are cast before being made
        // nullable; index 1 is built here.
        val childSerializers = Sustainability.childSerializers
        return arrayOf(
            (childSerializers[0] as KSerializer<SustainabilityBadge>).nullable,
            String.serializer().nullable,
            (childSerializers[2] as KSerializer<List<*>>).nullable
        )
    }

    override fun deserialize(decoder: Decoder): Sustainability {
        val descriptor = descriptor
        val composite: CompositeDecoder = decoder.beginStructure(descriptor)
        val childSerializers = Sustainability.childSerializers
        // Stays null when badge is absent, which matches what serialize omits.
        var badge: SustainabilityBadge? = null
        var description: String? = null
        var sustainabilityItems: List<*>? = null
        var decodeElementIndex = true
        // Bitmask of elements seen: 1 is badge, 2 is description and 4 is sustainabilityItems.
        var index2 = 0
        while (decodeElementIndex) {
            val x = composite.decodeElementIndex(descriptor)
            when (x) {
                -1 -> decodeElementIndex = false
                0 -> {
                    // The decode is nullable, so an explicit JSON null is stored as null and still
                    // counts as seen.
                    badge = composite.decodeNullableSerializableElement(
                        descriptor,
                        0,
                        childSerializers[0],
                        badge
                    ) as SustainabilityBadge?
                    index2 = index2 or 1
                }

                // description uses the built-in String serializer; the nullable decode call itself
                // handles a null value.
                1 -> {
                    description = composite.decodeNullableSerializableElement(
                        descriptor,
                        1,
                        String.serializer(),
                        description
                    )
                    index2 = index2 or 2
                }

                // The untyped child serializer's result is cast to List<*>? so that a null value
                // is kept.
                2 -> {
                    sustainabilityItems = composite.decodeNullableSerializableElement(
                        descriptor,
                        2,
                        childSerializers[2],
                        sustainabilityItems
                    ) as List<*>?
                    index2 = index2 or 4
                }

                else -> throw UnknownFieldException(x)
            }
        }
        // The structure is closed before checking the required elements.
        composite.endStructure(descriptor)
        // "description" and "sustainabilityItems" are required, "badge" is optional
        if ((index2 and 6) != 6) {
            // For example, input with only badge gives index2 = 1, and 1 and 6 = 0, so this throws
            // for description and sustainabilityItems; index2 = 6 passes with badge null.
            throwMissingFieldException(index2, 6, descriptor)
        }
        // There is no !! here, because description and sustainabilityItems may legitimately be
        // null even after the check.
        return Sustainability(badge, description, sustainabilityItems)
    }

    override fun serialize(encoder: Encoder, value: Sustainability) {
        val descriptor = descriptor
        val composite: CompositeEncoder = encoder.beginStructure(descriptor)
        val childSerializers = Sustainability.childSerializers
        // A null badge is skipped unless the format requests defaults; any non-null badge is
        // always written.
        if (composite.shouldEncodeElementDefault(descriptor, 0) || value.badge != null) {
            composite.encodeNullableSerializableElement(
                descriptor,
                0,
                childSerializers[0] as KSerializer<SustainabilityBadge>,
                value.badge
            )
        }
        // description is always written because it is required, even when the value is null.
        composite.encodeNullableSerializableElement(
            descriptor,
            1,
            String.serializer(),
            value.description
        )
        // sustainabilityItems is likewise always written, and the serializer is cast so it accepts
        // the untyped list.
        composite.encodeNullableSerializableElement(
            descriptor,
            2,
            childSerializers[2] as KSerializer<List<*>>,
            value.sustainabilityItems
        )
        composite.endStructure(descriptor)
    }
}
