/*
 * Converts ThemeYadoNews to and from a seven-element structure: id, title, content, plan, room,
 * media and tags at indexes 0 to 6. The id is an Int, title and content are non-null strings, and
 * the other four accept null. Media and tags use entries 5 and 6 of
 * ThemeYadoNews.childSerializers. Decoding fills locals and a bitmask with one bit per index and
 * passes both to the constructor. Encoding writes every element in index order.
 */
package provider.data

import jp.co.valvilio.travel.andro.provider.data.ThemeYadoNews
import jp.co.valvilio.travel.andro.provider.data.YadoNewsPlan
import jp.co.valvilio.travel.andro.provider.data.YadoNewsRoom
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

object ThemeYadoNewsSerializer : GeneratedSerializer<ThemeYadoNews> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("jp.co.valvilio.travel.andro.provider.data.ThemeYadoNews", this, 7).apply {
            addElement("id", false)
            addElement("title", false)
            addElement("content", false)
            addElement("plan", false)
            addElement("room", false)
            addElement("media", false)
            addElement("tags", false)
        }

    override fun childSerializers(): Array<KSerializer<*>> {
        val commonType = ThemeYadoNews.childSerializers
        // The order must match the element indexes. Plan, room, media and tags are wrapped
        // nullable, while the first three are not.
        return arrayOf(IntSerializer, StringSerializer, StringSerializer, YadoNewsPlanSerializer.nullable, YadoNewsRoomSerializer.nullable, commonType[5].nullable, commonType[6].nullable)
    }

    override fun deserialize(decoder: Decoder): ThemeYadoNews {
        // Absent elements keep these defaults (0 for id, null otherwise) and leave their bit
        // clear.
        var field1 = 0
        var field2: String? = null
        var field3: String? = null
        var field4: YadoNewsPlan? = null
        var field5: YadoNewsRoom? = null
        var field6: List<*>? = null
        var field7: List<*>? = null
        var savedIndex = 0
        var `continue` = true
        val dec = decoder.beginStructure(descriptor)
        val commonType = ThemeYadoNews.childSerializers
        while (`continue`) {
            when (val i = dec.decodeElementIndex(descriptor)) {
                -1 -> `continue` = false
                0 -> {
                    field1 = dec.decodeIntElement(descriptor, 0)
                    savedIndex = savedIndex or 1
                }
                1 -> {
                    field2 = dec.decodeStringElement(descriptor, 1)
                    savedIndex = savedIndex or 2
                }
                2 -> {
                    field3 = dec.decodeStringElement(descriptor, 2)
                    savedIndex = savedIndex or 4
                }
                3 -> {
                    // decodeNullableSerializableElement lets plan be null in the input, and the
                    // current value is passed as previousValue.
                    field4 = dec.decodeNullableSerializableElement(descriptor, 3, YadoNewsPlanSerializer, field4) as YadoNewsPlan?
                    savedIndex = savedIndex or 8
                }
                4 -> {
                    field5 = dec.decodeNullableSerializableElement(descriptor, 4, YadoNewsRoomSerializer, field5) as YadoNewsRoom?
                    savedIndex = savedIndex or 16
                }
                5 -> {
                    field6 = dec.decodeNullableSerializableElement(descriptor, 5, commonType[5], field6) as List<*>?
                    savedIndex = savedIndex or 32
                }
                6 -> {
                    field7 = dec.decodeNullableSerializableElement(descriptor, 6, commonType[6], field7) as List<*>?
                    savedIndex = savedIndex or 64
                }
                else -> throw UnknownFieldException(i)
            }
        }
        dec.endStructure(descriptor)
        // With all seven elements present the mask is 127; without media and tags it is 1+2+4+8+16
        // = 31.
        return ThemeYadoNews(savedIndex, field1, field2, field3, field4, field5, field6, field7)
    }

    override fun serialize(encoder: Encoder, value: ThemeYadoNews) {
        val enc = encoder.beginStructure(descriptor)
        enc.encodeIntElement(descriptor, 0, value.id)
        enc.encodeStringElement(descriptor, 1, value.title)
        enc.encodeStringElement(descriptor, 2, value.content)
        enc.encodeNullableSerializableElement(descriptor, 3, YadoNewsPlanSerializer, value.plan)
        enc.encodeNullableSerializableElement(descriptor, 4, YadoNewsRoomSerializer, value.room)
        // The same array as in childSerializers supplies entries 5 and 6, so media and tags are
        // encoded and decoded with the same serializers.
        val commonType = ThemeYadoNews.childSerializers
        enc.encodeNullableSerializableElement(descriptor, 5, commonType[5], value.media)
        enc.encodeNullableSerializableElement(descriptor, 6, commonType[6], value.tags)
        enc.endStructure(descriptor)
    }
}
