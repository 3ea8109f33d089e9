// Builds on kotlinx.serialization's internal, plugin-facing serializers and descriptor.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)

package provider.data

import jp.co.valvilio.travel.andro.provider.data.SustainabilityCategory
import jp.co.valvilio.travel.andro.provider.data.SustainabilityItem
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.LongSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer
import kotlinx.serialization.internal.throwMissingFieldException

/**
 * Serializer for SustainabilityItem in which category is optional with a default and id, name and
 * items are required.
 */
object SustainabilityItemSerializer : GeneratedSerializer<SustainabilityItem> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("jp.co.valvilio.travel.andro.provider.data.SustainabilityItem", this, 4).apply {
            addElement("id", false)
            // The only element marked optional, which is what lets input omit it.
            addElement("category", true)
            addElement("name", false)
            addElement("items", false)
        }

    /**
     * Indexes 1 and 3 are taken from SustainabilityItem.childSerializers, and 0 and 2 are built-in
     * long and string serializers.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        LongSerializer,
        SustainabilityItem.childSerializers[1],
        StringSerializer,
        SustainabilityItem.childSerializers[3],
    )

    @Suppress("UNCHECKED_CAST")
    override fun deserialize(decoder: Decoder): SustainabilityItem {
        val c = decoder.beginStructure(descriptor)
        val d = SustainabilityItem.childSerializers

        // Bits of the elements that were decoded
        var seen = 0
        var id: Long? = null
        var category: SustainabilityCategory? = null
        var name: String? = null
        var items: List<SustainabilityItemList>? = null

        loop@ while (true) {
            when (val e = c.decodeElementIndex(descriptor)) {
                0 -> {
                    id = c.decodeLongElement(descriptor, e)
                    seen = seen or 1
                }
                1 -> {
                    // The category decoded so far is passed back as the previous value, and the
                    // result is cast from the untyped serializer.
                    category = c.decodeSerializableElement(descriptor, e, d[e], category) as SustainabilityCategory
                    seen = seen or 2
                }
                2 -> {
                    name = c.decodeStringElement(descriptor, e)
                    seen = seen or 4
                }
                3 -> {
                    // The result is cast to the item list type after decoding with d[3].
                    items = c.decodeSerializableElement(descriptor, e, d[e], items) as List<SustainabilityItemList>
                    seen = seen or 8
                }
                CompositeDecoder.DECODE_DONE -> break@loop
                else -> throw UnknownFieldException(e)
            }
        }
        // Closes the structure before the required-field check runs.
        c.endStructure(descriptor)

        // id, name and items are required
        if ((seen and 13) != 13) {
            // 13 is 1|4|8 and leaves out bit 2, so the category is not checked; with all four
            // present, seen is 15 and 15 and 13 equals 13, so the check passes.
            throwMissingFieldException(seen, 13, descriptor)
        }

        // The three !! follow required bits confirmed by the mask, and a missing category falls
        // back to OTHER_INITIATIVES.
        return SustainabilityItem(
            id!!,
            category ?: SustainabilityCategory.OTHER_INITIATIVES,
            name!!,
            items!!
        )
    }

    @Suppress("UNCHECKED_CAST")
    override fun serialize(encoder: Encoder, value: SustainabilityItem) {
        val c = encoder.beginStructure(descriptor)
        val d = SustainabilityItem.childSerializers as Array<KSerializer<Any?>>

        c.encodeLongElement(descriptor, 0, value.id)
        // The category is written only when the format asks for defaults or when the value differs
        // from the default, so the deserializer's fallback restores an omitted category.
        if (c.shouldEncodeElementDefault(descriptor, 1) || value.category != SustainabilityCategory.OTHER_INITIATIVES) {
            c.encodeSerializableElement(descriptor, 1, d[1], value.category)
        }
        c.encodeStringElement(descriptor, 2, value.name)
        // items is written through the same array entry that deserialize reads from, keeping both
        // directions in step.
        c.encodeSerializableElement(descriptor, 3, d[3], value.items)

        c.endStructure(descriptor)
    }
}
