/*
 * Serializer for NameDescription, with four string elements: language code, name, description and
 * translation type. Every element is declared and written as a non-null string. Decoding starts
 * each value at null and records a bit per element it reads. It then passes the mask and the four
 * values, including any that stayed null, to the NameDescription constructor. serialize writes all
 * four elements in index order with encodeStringElement.
 */
package app.reservation.data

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
public object NameDescriptionSerializer : GeneratedSerializer<NameDescription> {

    /**
     * Indices 0 to 3 here match the bit values and the when cases in deserialize and the write
     * order in serialize.
     */
    public override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("jp.co.valvilio.travel.andro.reservation.data.NameDescription", this, 4).apply {
        addElement("langCode", false)
        addElement("name", false)
        addElement("description", false)
        addElement("translationType", false)
    }

    /**
     * Four plain string serializers with no nullable wrapper, since every element is treated as a
     * non-null string.
     */
    public override fun childSerializers(): Array<KSerializer<*>> {
        val stringSerializer = String.serializer()
        return arrayOf(stringSerializer, stringSerializer, stringSerializer, stringSerializer)
    }

    public override fun deserialize(decoder: Decoder): NameDescription {
        val input = decoder.beginStructure(descriptor)
        var done = false
        var langCode: String? = null
        var name: String? = null
        var description: String? = null
        var translationType: String? = null
        // Bit 1 shl n marks element n; input with only langCode and name ends with a mask of 3,
        // leaving description and translationType null.
        var bitMask = 0
        while (!done) {
            // A return of -1 ends the loop; any index above 3 throws UnknownFieldException.
            when (val index = input.decodeElementIndex(descriptor)) {
                -1 -> done = true
                0 -> {
                    // decodeStringElement reads a non-null string, so a null value for any of the
                    // four elements is not accepted.
                    langCode = input.decodeStringElement(descriptor, 0)
                    bitMask = bitMask or 1
                }
                1 -> {
                    name = input.decodeStringElement(descriptor, 1)
                    bitMask = bitMask or 2
                }
                2 -> {
                    description = input.decodeStringElement(descriptor, 2)
                    bitMask = bitMask or 4
                }
                3 -> {
                    translationType = input.decodeStringElement(descriptor, 3)
                    bitMask = bitMask or 8
                }
                else -> throw UnknownFieldException(index)
            }
        }
        input.endStructure(descriptor)
        // Local values that were never read are passed on as null, and the clear bits in the mask
        // show which ones those are.
        return NameDescription(bitMask, langCode, name, description, translationType)
    }

    public override fun serialize(encoder: Encoder, value: NameDescription) {
        val output = encoder.beginStructure(descriptor)
        // Elements are written in descriptor order; each value must be a non-null string, matching
        // the decoding above.
        output.encodeStringElement(descriptor, 0, value.langCode)
        output.encodeStringElement(descriptor, 1, value.name)
        output.encodeStringElement(descriptor, 2, value.description)
        output.encodeStringElement(descriptor, 3, value.translationType)
        output.endStructure(descriptor)
    }
}
