/*
 * Serializes Theme as four elements, none optional: an Int id, a String title, a nullable String
 * description, and a nullable yadoNewsList. The list's serializer comes from slot 3 of
 * Theme.childSerializers. That companion array is separate from this object's childSerializers
 * method, which wraps the same slot as nullable. serialize writes all four elements in index order
 * and sends the two nullable ones through the nullable encode path. deserialize accepts elements
 * in any order, sets a mask bit per element read, and passes the mask with the values to Theme's
 * constructor.
 */
package provider.data

import jp.co.valvilio.travel.andro.provider.data.Theme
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

object ThemeSerializer : GeneratedSerializer<Theme> {
    override val descriptor: SerialDescriptor
    init {
        val serialDesc = PluginGeneratedSerialDescriptor("jp.co.valvilio.travel.andro.provider.data.Theme", this, 4)
        serialDesc.addElement("id", false)
        serialDesc.addElement("title", false)
        serialDesc.addElement("description", false)
        serialDesc.addElement("yadoNewsList", false)
        descriptor = serialDesc
    }

    override fun serialize(encoder: Encoder, value: Theme) {
        val output = encoder.beginStructure(descriptor)
        // processedTheme holds the title, written at index 1.
        var processedTheme = value.title
        output.encodeIntElement(descriptor, 0, value.id) // Setup id
        output.encodeStringElement(descriptor, 1, processedTheme) // Setup title
        output.encodeNullableSerializableElement(descriptor, 2, StringSerializer, value.description)
        // A null yadoNewsList is written as null without reaching the list serializer.
        output.encodeNullableSerializableElement(descriptor, 3, Theme.childSerializers[3], value.yadoNewsList)
        output.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): Theme {
        val output = decoder.beginStructure(descriptor)
        val serializers = Theme.childSerializers
        // Bit i is set once element i has been read
        var mask = 0
        // id starts at 0, so a missing id is only visible through the clear 0x1 bit.
        var id: Int = 0
        var title: String? = null
        var description: String? = null
        var yadoNewsList: List<YadoNews>? = null
        var inputLoop = true
        while (inputLoop) {
            var inputSwitch = output.decodeElementIndex(descriptor)
            when (inputSwitch) {
                -1 -> inputLoop = false
                0 -> {
                    id = output.decodeIntElement(descriptor, 0)
                    mask = mask or 0x1
                }
                1 -> {
                    title = output.decodeStringElement(descriptor, 1)
                    mask = mask or 0x2
                }
                2 -> {
                    description = output.decodeNullableSerializableElement(descriptor, 2, StringSerializer, description) as String?
                    mask = mask or 0x4
                }
                3 -> {
                    // The previously decoded list is passed back to the decoder in case the
                    // element repeats.
                    yadoNewsList = output.decodeNullableSerializableElement(descriptor, 3, serializers[3], yadoNewsList) as List<YadoNews>?
                    mask = mask or 0x8
                }
                else -> throw UnknownFieldException(inputSwitch)
            }
        }
        output.endStructure(descriptor)
        // Input holding only title and description yields mask 0x6, with id at 0 and yadoNewsList
        // null.
        return Theme(mask, id, title, description, yadoNewsList)
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        // Index order matches the descriptor; only slot 3 comes from Theme's array, and it is
        // wrapped as nullable here.
        val serializers = Theme.childSerializers
        return arrayOf(IntSerializer, StringSerializer, StringSerializer.nullable,
            serializers[3].nullable)
    }
}
