/*
 * Converts StepDescription to and from a three-element structure: isLink as a Boolean, content as
 * a String and url as a nullable String. deserialize collects elements in the order the decoder
 * returns them, notes each one in a bit mask, and builds the object from that mask and the three
 * values. serialize always writes all three in index order.
 */
package provider.data

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

object StepDescriptionSerializer : GeneratedSerializer<StepDescription> {

    /**
     * Indices 0, 1 and 2 are isLink, content and url; the decode branches and encode calls must
     * use the same numbers.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("jp.co.valvilio.travel.andro.provider.data.StepDescription", this, 3).apply {
            addElement("isLink", false)
            addElement("content", false)
            addElement("url", false)
        }

    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(Boolean.serializer(), String.serializer(), String.serializer().nullable)

    override fun deserialize(decoder: Decoder): StepDescription {
        val structure = decoder.beginStructure(descriptor)
        // Bit mask of the elements that were present in the input
        var state = 0
        // These values apply when an element is absent: isLink is false, and content and url are
        // null.
        var isLink = false
        var content: String? = null
        var url: String? = null

        while (true) {
            val element = structure.decodeElementIndex(descriptor)
            if (element == -1) break
            // Example: input with isLink and content but no url sets bits 1 and 2, leaving state
            // 3; all three elements give 7.
            val fieldBit = 1 shl element
            when (element) {
                0 -> {
                    isLink = structure.decodeBooleanElement(descriptor, 0)
                    state = state or fieldBit
                }

                1 -> {
                    content = structure.decodeStringElement(descriptor, 1)
                    state = state or fieldBit
                }

                2 -> {
                    // Read through a nullable wrapper, so an explicit null in the input yields a
                    // null url.
                    url = structure.decodeNullableSerializableElement(descriptor, 2, String.serializer(), url)
                    state = state or fieldBit
                }

                else -> throw UnknownFieldException(element)
            }
        }

        structure.endStructure(descriptor)
        // The constructor takes the mask first, then content, url and isLink, which differs from
        // the descriptor order, so reordering elements means editing this call as well.
        return StepDescription(state, content, url, isLink)
    }

    override fun serialize(encoder: Encoder, value: StepDescription) {
        val structure = encoder.beginStructure(descriptor)
        structure.encodeBooleanElement(descriptor, 0, value.isLink)
        // content goes through the non-null string encoder, while url on the next line may be
        // null.
        structure.encodeStringElement(descriptor, 1, value.content)
        structure.encodeNullableSerializableElement(descriptor, 2, String.serializer(), value.url)
        structure.endStructure(descriptor)
    }
}
