/*
 * Hand-written serializer for IchibaLinkSecondary with three string elements: buttonText, note and
 * titleImg. deserialize loops until the decoder signals the end of the structure and stores each
 * string under its index. It also sets one bit per element seen. The mask and the nullable values
 * go to an IchibaLinkSecondary constructor that takes the mask first. serialize writes the three
 * strings in the same index order.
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

@OptIn(InternalSerializationApi::class)
internal object IchibaLinkSecondarySerializer : GeneratedSerializer<IchibaLinkSecondary> {
    /**
     * Element indices come from the order of these calls and must match the when branches and the
     * encode calls below.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("jp.co.valvilio.travel.andro.provider.data.IchibaLinkSecondary", this, 3).apply {
        addElement("buttonText", false)
        addElement("note", false)
        addElement("titleImg", false)
    }
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(String.serializer(), String.serializer(), String.serializer())
    override fun deserialize(decoder: Decoder): IchibaLinkSecondary {
        val desc = descriptor
        val input = decoder.beginStructure(desc)
        var buttonText: String? = null
        var note: String? = null
        var titleImg: String? = null
        // Bit mask of the elements found in the input
        var seen = 0
        var reading = true
        do {
            // The loop accepts elements in any order, and an index other than 0, 1, 2 or -1 throws
            // UnknownFieldException.
            val index = input.decodeElementIndex(desc)
            when (index) {
                -1 -> reading = false
                0 -> { seen = (seen or 0b1); buttonText = input.decodeStringElement(desc, 0) }
                1 -> { seen = (seen or 0b10); note = input.decodeStringElement(desc, 1) }
                2 -> { seen = (seen or 0b100); titleImg = input.decodeStringElement(desc, 2) }
                else -> throw UnknownFieldException(index)
            }
        } while(reading)
        input.endStructure(desc)
        // Example: input with buttonText and titleImg but no note yields seen = 0b101 = 5, and
        // note is passed as null.
        return IchibaLinkSecondary(seen, buttonText, note, titleImg)
    }
    override fun serialize(encoder: Encoder, value: IchibaLinkSecondary) {
        val desc = descriptor
        val output = encoder.beginStructure(desc)
        // Every element is written as a string with no default check, so the encoded output
        // carries all three keys.
        output.encodeStringElement(desc, 0, value.buttonText)
        output.encodeStringElement(desc, 1, value.note)
        output.encodeStringElement(desc, 2, value.titleImg)
        output.endStructure(desc)
    }
}
