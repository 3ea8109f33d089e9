/*
 * Reads and writes Path as a structure of two nullable elements, alias (String) and pid (Int).
 * deserialize stores each element it receives and records its presence in a bit mask, then passes
 * the mask and values to Path's constructor; serialize always writes both elements in index order.
 */
package provider.data

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.IntSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

object PathSerializer : GeneratedSerializer<Path> {
    /**
     * Index 0 is alias and 1 is pid, and neither is flagged optional; these indexes must match the
     * when branches in deserialize and the write order in serialize.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("jp.co.valvilio.travel.andro.provider.data.Path", this, 2).apply {
            addElement("alias", false)
            addElement("pid", false)
        }

    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(StringSerializer.nullable, IntSerializer.nullable)
    }

    override fun deserialize(decoder: Decoder): Path {
        val structure = decoder.beginStructure(descriptor)
        // bit mask of the elements that were present in the input
        var seen = 0
        var alias: String? = null
        var pid: Int? = null

        var loop = true
        while (loop) {
            when (val i = structure.decodeElementIndex(descriptor)) {
                -1 -> loop = false
                0 -> {
                    alias = structure.decodeNullableSerializableElement(descriptor, 0, StringSerializer, alias)
                    // Bit i stands for element i, so input with only pid yields seen = 0x2 and
                    // input with both elements yields 0x3.
                    seen = seen or 0x1
                }
                1 -> {
                    pid = structure.decodeNullableSerializableElement(descriptor, 1, IntSerializer, pid)
                    seen = seen or 0x2
                }
                else -> throw UnknownFieldException(i)
            }
        }
        structure.endStructure(descriptor)
        // The constructor takes the mask, then pid, then alias, which is not the element order; an
        // absent element reaches it as null with its bit unset.
        return Path(seen, pid, alias)
    }

    override fun serialize(encoder: Encoder, value: Path) {
        val structure = encoder.beginStructure(descriptor)
        // Nothing is skipped here, so a null alias or pid is still written as an explicit null
        // element.
        structure.encodeNullableSerializableElement(descriptor, 0, StringSerializer, value.alias)
        structure.encodeNullableSerializableElement(descriptor, 1, IntSerializer, value.pid)
        structure.endStructure(descriptor)
    }
}
