/*
 * Converts ThemeData to and from a two-element structure: providerId as a Long at index 0, and
 * theme at index 1 through ThemeSerializer. Decoding gathers both values and a bitmask of which
 * ones arrived, and leaves judging the mask to the ThemeData constructor. Encoding always writes
 * both.
 */
package provider.data

import jp.co.valvilio.travel.andro.provider.data.Theme
import jp.co.valvilio.travel.andro.provider.data.ThemeData
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.LongSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

object ThemeDataSerializer : GeneratedSerializer<ThemeData> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("jp.co.valvilio.travel.andro.provider.data.ThemeData", this, 2).apply {
            addElement("providerId", false)
            addElement("theme", false)
        }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(LongSerializer, ThemeSerializer)

    override fun deserialize(decoder: Decoder): ThemeData {
        // providerId starts at 0 and theme at null. These defaults reach the constructor unchanged
        // when an element is absent, with its bit left clear.
        var field2: Long = 0
        var field3: Theme? = null
        var savedIndex = 0
        var `continue` = true
        val dec = decoder.beginStructure(descriptor)
        while (`continue`) {
            when (val i = dec.decodeElementIndex(descriptor)) {
                -1 -> `continue` = false
                0 -> {
                    field2 = dec.decodeLongElement(descriptor, 0)
                    savedIndex = savedIndex or 1
                }
                1 -> {
                    field3 = dec.decodeSerializableElement(descriptor, 1, ThemeSerializer, field3) as Theme?
                    savedIndex = savedIndex or 2
                }
                else -> throw UnknownFieldException(i)
            }
        }
        dec.endStructure(descriptor)
        // For example, input with only providerId gives mask 1 and a null theme; input with both
        // elements gives 3.
        return ThemeData(savedIndex, field2, field3)
    }

    override fun serialize(encoder: Encoder, value: ThemeData) {
        val enc = encoder.beginStructure(descriptor)
        enc.encodeLongElement(descriptor, 0, value.providerId)
        enc.encodeSerializableElement(descriptor, 1, ThemeSerializer, value.theme)
        enc.endStructure(descriptor)
    }
}
