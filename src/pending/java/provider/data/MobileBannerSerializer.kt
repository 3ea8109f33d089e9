/*
 * Reads and writes MobileBanner as three required string elements, with url on the wire as
 * copyLink. Decoding accepts the keys in any order, sets one bit per key seen, and after closing
 * the structure requires all three bits. Encoding writes url, text and target in descriptor order.
 * The class's no-argument constructor plays no part here.
 */
package provider.data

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

object MobileBannerSerializer : GeneratedSerializer<MobileBanner> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("jp.co.valvilio.travel.andro.provider.data.MobileBanner", this, 3).apply {
            // Index 0 is named copyLink but fills the url property, matching the SerialName on
            // MobileBanner.
            addElement("copyLink", false)
            addElement("text", false)
            addElement("target", false)
        }

    /**
     * Each of the three slots is the same String serializer.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        val stringSerializer = String.serializer()
        return arrayOf(
            stringSerializer,
            stringSerializer,
            stringSerializer
        )
    }

    override fun deserialize(decoder: Decoder): MobileBanner {
        val descriptor = descriptor
        val composite: CompositeDecoder = decoder.beginStructure(descriptor)
        var url: String? = null
        var text: String? = null
        var target: String? = null
        var decodeElementIndex = true
        // Bitmask of elements seen: 1 is copyLink/url, 2 is text and 4 is target, so all three
        // give 7.
        var index2 = 0
        while (decodeElementIndex) {
            val x = composite.decodeElementIndex(descriptor)
            when (x) {
                -1 -> decodeElementIndex = false
                0 -> {
                    url = composite.decodeStringElement(descriptor, 0)
                    index2 = index2 or 1
                }

                1 -> {
                    text = composite.decodeStringElement(descriptor, 1)
                    index2 = index2 or 2
                }

                2 -> {
                    target = composite.decodeStringElement(descriptor, 2)
                    index2 = index2 or 4
                }

                else -> throw UnknownFieldException(x)
            }
        }
        // The structure is closed before the required check.
        composite.endStructure(descriptor)
        // All three elements are required
        if ((index2 and 7) != 7) {
            // For example, input without text leaves index2 = 1 or 4 = 5, and 5 and 7 is 5, not 7,
            // so this throws naming text.
            throwMissingFieldException(index2, 7, descriptor)
        }
        // Every bit is set only after its variable is assigned a string, so the !! operators hold
        // after the check.
        return MobileBanner(url!!, text!!, target!!)
    }

    override fun serialize(encoder: Encoder, value: MobileBanner) {
        val descriptor = descriptor
        val composite: CompositeEncoder = encoder.beginStructure(descriptor)
        // Indices 0 to 2 must stay in step with the descriptor and with deserialize.
        composite.encodeStringElement(descriptor, 0, value.url)
        composite.encodeStringElement(descriptor, 1, value.text)
        composite.encodeStringElement(descriptor, 2, value.target)
        composite.endStructure(descriptor)
    }
}
