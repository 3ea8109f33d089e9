/*
 * Reads and writes HometownTaxHotel as one required element, the list stored in ichibaLinksList.
 * The element is sent on the wire under the key ichibaLink. Both directions use the serializer at
 * index 0 of HometownTaxHotel.childSerializers. Decoding tracks whether that element appeared, and
 * fails after closing the structure if it did not.
 */
package provider.data

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

object HometownTaxHotelSerializer : GeneratedSerializer<HometownTaxHotel> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("jp.co.valvilio.travel.andro.provider.data.HometownTaxHotel", this, 1).apply {
            // The wire key ichibaLink differs from the property name ichibaLinksList; false makes
            // it required.
            addElement("ichibaLink", false)
        }

    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
            HometownTaxHotel.childSerializers[0]
        )
    }

    override fun deserialize(decoder: Decoder): HometownTaxHotel {
        val descriptor = descriptor
        val composite: CompositeDecoder = decoder.beginStructure(descriptor)
        val childSerializers = HometownTaxHotel.childSerializers
        // Held untyped as List<*>, because the child serializer's element type is not fixed here.
        var ichibaLinksList: List<*>? = null
        var decodeElementIndex = true
        // Becomes 1 once the list element is decoded; the branch assigns 1 directly because there
        // is only one element.
        var index2 = 0
        while (decodeElementIndex) {
            val x = composite.decodeElementIndex(descriptor)
            when (x) {
                -1 -> decodeElementIndex = false
                0 -> {
                    ichibaLinksList = composite.decodeSerializableElement(
                        descriptor,
                        0,
                        childSerializers[0],
                        ichibaLinksList
                    ) as List<*>?
                    index2 = 1
                }

                else -> throw UnknownFieldException(x)
            }
        }
        // The structure is closed before checking that the element was seen.
        composite.endStructure(descriptor)
        // The single element is required
        if ((index2 and 1) != 1) {
            // An empty object leaves index2 = 0, and 0 and 1 is 0, so this throws naming
            // ichibaLink.
            throwMissingFieldException(index2, 1, descriptor)
        }
        // After the check passes, the list was decoded, so !! succeeds unless the decoded value
        // itself was null.
        return HometownTaxHotel(ichibaLinksList!!)
    }

    override fun serialize(encoder: Encoder, value: HometownTaxHotel) {
        val descriptor = descriptor
        val composite: CompositeEncoder = encoder.beginStructure(descriptor)
        // The element is always written, and the child serializer is cast to accept List<*>.
        composite.encodeSerializableElement(
            descriptor,
            0,
            HometownTaxHotel.childSerializers[0] as KSerializer<List<*>>,
            value.ichibaLinksList
        )
        composite.endStructure(descriptor)
    }
}
