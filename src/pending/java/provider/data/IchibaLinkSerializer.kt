/*
 * Reads and writes IchibaLink with kotlinx.serialization as a two-field structure: url at index 0
 * and buttonText at index 1, both strings and both required. deserialize accepts the fields in any
 * order and builds the object once the decoder signals the end. serialize writes the fields in
 * index order.
 */
package provider.data

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

internal object IchibaLinkSerializer : GeneratedSerializer<IchibaLink> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("jp.co.valvilio.travel.andro.provider.data.IchibaLink", this, 2).apply {
        addElement("url", false)
        addElement("buttonText", false)
    }

    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(StringSerializer, StringSerializer)

    override fun deserialize(decoder: Decoder): IchibaLink {
        decoder.beginStructure(descriptor).run {
            // state collects url (index 0) and value collects buttonText (index 1).
            var state: String? = null
            var value: String? = null
            var active = true
            while (active) {
                // -1 means the decoder has no more elements. Any index above 1 raises
                // UnknownFieldException.
                when (val index = decodeElementIndex(descriptor)) {
                    -1 -> active = false
                    0 -> state = decodeStringElement(descriptor, index)
                    1 -> value = decodeStringElement(descriptor, index)
                    else -> throw UnknownFieldException(index)
                }
            }
            endStructure(descriptor)
            // A field that never arrived leaves its variable null, so !! throws
            // NullPointerException here.
            return IchibaLink(state!!, value!!)
        }
    }

    override fun serialize(encoder: Encoder, value: IchibaLink) {
        encoder.beginStructure(descriptor).run {
            encodeStringElement(descriptor, 0, value.url)
            encodeStringElement(descriptor, 1, value.buttonText)
            endStructure(descriptor)
        }
    }
}
