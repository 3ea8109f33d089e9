/*
 * Converts YadoNewsListItem to and from any kotlinx.serialization format through ten elements
 * indexed 0 to 9, none of them optional. serialize writes all ten in index order every time.
 * deserialize takes them in the order the decoder reports, collects each into a local and sets one
 * bit per element seen in a mask that is passed to the YadoNewsListItem constructor. The
 * descriptor, childSerializers and both methods address elements by the same indices, so they must
 * change together.
 */
package provider.data

import java.time.LocalDate
import jp.co.valvilio.travel.andro.common.datetime.serializer.LocalDateSerializer
import jp.co.valvilio.travel.andro.provider.data.YadoNewsListItem
import jp.co.valvilio.travel.andro.provider.data.YadoNewsPlan
import jp.co.valvilio.travel.andro.provider.data.YadoNewsRoom
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.UnknownFieldException

@InternalSerializationApi
object YadoNewsListItemSerializer : GeneratedSerializer<YadoNewsListItem> {

    /**
     * Each addElement position is the element's index, and false marks the element required, so
     * unlike ProviderPlan no element here is ever skipped on output. The constructor count of 10
     * must match the number of entries.
     */
    private val serialClassDescImpl: PluginGeneratedSerialDescriptor =
        PluginGeneratedSerialDescriptor(
            "jp.co.valvilio.travel.andro.provider.data.YadoNewsListItem", this, 10
        ).also {
            it.addElement("id", false)
            it.addElement("title", false)
            it.addElement("content", false)
            it.addElement("plan", false)
            it.addElement("room", false)
            it.addElement("media", false)
            it.addElement("tags", false)
            it.addElement("displayDate", false)
            it.addElement("isNew", false)
            it.addElement("isPinned", false)
        }

    override val descriptor: SerialDescriptor = serialClassDescImpl

    /**
     * Plain fields use primitive element calls, the nested plan and room use their own
     * serializers, and media and tags take the serializers YadoNewsListItem keeps at indices 5 and
     * 6.
     */
    override fun serialize(encoder: Encoder, value: YadoNewsListItem) {
        encoder.beginStructure(descriptor).also {
            val output: CompositeEncoder = it

            output.encodeIntElement(descriptor, 0, value.id)
            output.encodeStringElement(descriptor, 1, value.title)
            output.encodeStringElement(descriptor, 2, value.content)
            // plan and room may be null and go through the nullable path, so a format can record
            // an explicit null for them.
            output.encodeNullableSerializableElement(
                descriptor, 3,
                YadoNewsPlanSerializer, value.plan
            )
            output.encodeNullableSerializableElement(
                descriptor, 4,
                YadoNewsRoomSerializer, value.room
            )
            output.encodeNullableSerializableElement(
                descriptor,
                5,
                YadoNewsListItem.childSerializers[5],
                value.media
            )
            output.encodeNullableSerializableElement(
                descriptor,
                6,
                YadoNewsListItem.childSerializers[6],
                value.tags
            )
            // displayDate is non-null and uses the non-null call, unlike the nullable dates of
            // ProviderPlan.
            output.encodeSerializableElement(
                descriptor,
                7,
                LocalDateSerializer,
                value.displayDate
            )
            output.encodeBooleanElement(descriptor, 8, value.isNew)
            output.encodeBooleanElement(descriptor, 9, value.isPinned)
            // endStructure pairs with beginStructure above and must come after the last element is
            // written.
            it.endStructure(descriptor)
        }
    }

    /**
     * One entry per index, and only indices 3 through 6 are wrapped in nullable, which matches the
     * nullable element calls used for plan, room, media and tags.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
            Int.serializer(),
            String.serializer(),
            String.serializer(),
            YadoNewsPlanSerializer.nullable,
            YadoNewsRoomSerializer.nullable,
            YadoNewsListItem.childSerializers[5].nullable,
            YadoNewsListItem.childSerializers[6].nullable,
            LocalDateSerializer,
            Boolean.serializer(),
            Boolean.serializer()
        )
    }

    /**
     * Loops until decodeElementIndex returns DECODE_DONE and throws UnknownFieldException for any
     * index above 9. For example, input with only id, title and displayDate gives seen1 = 1 or 2
     * or 128 = 131, with content, plan, room, media and tags left null and both flags false.
     */
    override fun deserialize(decoder: Decoder): YadoNewsListItem {
        var seen1 = 0
        // local_id, local_isNew and local_isPinned start at 0 and false, so only seen1 shows
        // whether they were actually read.
        var local_id = 0
        // title and content are declared nullable here, although they are encoded as non-null
        // strings, because they stay null until their element is read.
        var local_title: String? = null
        var local_content: String? = null
        var local_plan: YadoNewsPlan? = null
        var local_room: YadoNewsRoom? = null
        var local_media: List<*>? = null
        var local_tags: List<*>? = null
        var local_displayDate: LocalDate? = null
        var local_isNew = false
        var local_isPinned = false
        var input: CompositeDecoder = decoder.beginStructure(descriptor)
        var loop = true
        while (loop) {
            when (val index: Int = input.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> loop = false
                0 -> {
                    local_id = input.decodeIntElement(descriptor, 0)
                    seen1 = seen1 or 1
                }
                1 -> {
                    local_title = input.decodeStringElement(descriptor, 1)
                    seen1 = seen1 or 2
                }
                2 -> {
                    local_content = input.decodeStringElement(descriptor, 2)
                    seen1 = seen1 or 4
                }
                3 -> {
                    local_plan = input.decodeNullableSerializableElement(
                        descriptor, 3,
                        YadoNewsPlanSerializer, local_plan
                    )
                    seen1 = seen1 or 8
                }
                4 -> {
                    local_room = input.decodeNullableSerializableElement(
                        descriptor, 4,
                        YadoNewsRoomSerializer, local_room
                    )
                    seen1 = seen1 or 16
                }
                5 -> {
                    local_media = input.decodeNullableSerializableElement(
                        descriptor,
                        5, YadoNewsListItem.childSerializers[5], local_media
                    )
                    seen1 = seen1 or 32
                }
                6 -> {
                    local_tags = input.decodeNullableSerializableElement(
                        descriptor,
                        6, YadoNewsListItem.childSerializers[6], local_tags
                    )
                    seen1 = seen1 or 64
                }
                7 -> {
                    // The current value is passed as the previous one, so a repeated displayDate
                    // overwrites the earlier read.
                    local_displayDate =
                        input.decodeSerializableElement(descriptor, 7, LocalDateSerializer, local_displayDate)
                    seen1 = seen1 or 128
                }
                8 -> {
                    local_isNew = input.decodeBooleanElement(descriptor, 8)
                    seen1 = seen1 or 256
                }
                9 -> {
                    local_isPinned = input.decodeBooleanElement(descriptor, 9)
                    seen1 = seen1 or 512
                }
                else -> throw UnknownFieldException(index)
            }
        }
        // Closes the structure before the item is built from the mask and the locals in descriptor
        // order.
        input.endStructure(descriptor)
        return YadoNewsListItem(
            seen1,
            local_id,
            local_title,
            local_content,
            local_plan,
            local_room,
            local_media,
            local_tags,
            local_displayDate,
            local_isNew,
            local_isPinned
        )
    }
}
