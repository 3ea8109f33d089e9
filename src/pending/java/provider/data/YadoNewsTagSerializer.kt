/*
 * Converts YadoNewsTag to and from a two-element structure: an Int id at index 0 and a String name
 * at index 1. Decoding records each element in a bitmask and passes it with both values to the
 * constructor. Encoding writes id, then name.
 */
package provider.data

import jp.co.valvilio.travel.andro.provider.data.YadoNewsTag
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.IntSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

object YadoNewsTagSerializer : GeneratedSerializer<YadoNewsTag> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("jp.co.valvilio.travel.andro.provider.data.YadoNewsTag", this, 2).apply {
            addElement("id", false)
            addElement("name", false)
        }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(IntSerializer, StringSerializer)

    override fun deserialize(decoder: Decoder): YadoNewsTag {
        // id stays 0 and name stays null if their elements never arrive, with bits 1 and 2 left
        // clear.
        var field0 = 0
        var field1: String? = null
        var savedIndex = 0
        var `continue` = true
        val dec = decoder.beginStructure(descriptor)
        while (`continue`) {
            when (val i = dec.decodeElementIndex(descriptor)) {
                -1 -> `continue` = false
                0 -> {
                    field0 = dec.decodeIntElement(descriptor, 0)
                    savedIndex = savedIndex or 1
                }
                1 -> {
                    field1 = dec.decodeStringElement(descriptor, 1)
                    savedIndex = savedIndex or 2
                }
                else -> throw UnknownFieldException(i)
            }
        }
        dec.endStructure(descriptor)
        // The constructor takes the mask, then name, then id, which is the reverse of element
        // order.
        return YadoNewsTag(savedIndex, field1, field0)
    }

    override fun serialize(encoder: Encoder, value: YadoNewsTag) {
        val enc = encoder.beginStructure(descriptor)
        enc.encodeIntElement(descriptor, 0, value.id)
        enc.encodeStringElement(descriptor, 1, value.name)
        enc.endStructure(descriptor)
    }
}
