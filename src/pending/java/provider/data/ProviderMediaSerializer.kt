/*
 * Hand-written kotlinx.serialization serializer for ProviderMedia's nine string fields, of which
 * only url is non-null. The element indices 0 to 8 set in the descriptor drive childSerializers,
 * the decode loop and the encode order alike, so adding or reordering a field means editing all
 * four in step. Decoding accepts fields in any order the format yields and records each arrival as
 * one bit in a mask, which is handed to the ProviderMedia constructor together with the values.
 * Encoding writes all nine fields every time, nulls included.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package provider.data

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

@OptIn(InternalSerializationApi::class)
internal object ProviderMediaSerializer : GeneratedSerializer<ProviderMedia> {
    /**
     * All nine elements are declared non-optional, so the descriptor reports none of them as
     * having a default.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "jp.co.valvilio.travel.andro.provider.data.ProviderMedia",
        ProviderMediaSerializer,
        9
    ).apply {
        addElement("title", isOptional = false)
        addElement("description", isOptional = false)
        addElement("url", isOptional = false)
        addElement("thumbnail", isOptional = false)
        addElement("videoId", isOptional = false)
        addElement("category", isOptional = false)
        addElement("categoryType", isOptional = false)
        addElement("categoryName", isOptional = false)
        addElement("fileName", isOptional = false)
    }

    /**
     * Position 2 (url) is the plain StringSerializer; every other slot wraps it with nullable,
     * matching the decode and encode calls below.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        val tmp0 = StringSerializer
        return arrayOf(
            tmp0.nullable,
            tmp0.nullable,
            tmp0,
            tmp0.nullable,
            tmp0.nullable,
            tmp0.nullable,
            tmp0.nullable,
            tmp0.nullable,
            tmp0.nullable
        )
    }

    override fun deserialize(decoder: Decoder): ProviderMedia {
        val decoder2 = decoder.beginStructure(descriptor)
        var field0: String? = null
        var field1: String? = null
        var field2: String? = null
        var field3: String? = null
        var field4: String? = null
        var field5: String? = null
        var field6: String? = null
        var field7: String? = null
        var field8: String? = null
        // Stays true until the decoder returns DECODE_DONE, which ends the loop.
        var complete = true
        // Bitmask of decoded elements: element i sets bit 1 shl i, so title plus url gives 1 or 4
        // = 5, and all nine give 511.
        var index = 0

        while (complete) {
            // An index outside 0..8 throws UnknownFieldException rather than being skipped.
            when (val idx = decoder2.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> complete = false
                0 -> {
                    // Either a null or a string decodes here; the prior value is passed in, so a
                    // repeated key sees the earlier result.
                    field0 = decoder2.decodeNullableSerializableElement(
                        descriptor,
                        idx,
                        StringSerializer,
                        field0
                    ) as String?
                    index = index or 1
                }

                1 -> {
                    field1 = decoder2.decodeNullableSerializableElement(
                        descriptor,
                        idx,
                        StringSerializer,
                        field1
                    ) as String?
                    index = index or 2
                }

                2 -> {
                    // url is read as a non-null string, so a null here fails decoding; if url
                    // never arrives at all, field2 stays null and bit 4 stays clear.
                    field2 = decoder2.decodeStringElement(descriptor, idx)
                    index = index or 4
                }

                3 -> {
                    field3 = decoder2.decodeNullableSerializableElement(
                        descriptor,
                        idx,
                        StringSerializer,
                        field3
                    ) as String?
                    index = index or 8
                }

                4 -> {
                    field4 = decoder2.decodeNullableSerializableElement(
                        descriptor,
                        idx,
                        StringSerializer,
                        field4
                    ) as String?
                    index = index or 16
                }

                5 -> {
                    field5 = decoder2.decodeNullableSerializableElement(
                        descriptor,
                        idx,
                        StringSerializer,
                        field5
                    ) as String?
                    index = index or 32
                }

                6 -> {
                    field6 = decoder2.decodeNullableSerializableElement(
                        descriptor,
                        idx,
                        StringSerializer,
                        field6
                    ) as String?
                    index = index or 64
                }

                7 -> {
                    field7 = decoder2.decodeNullableSerializableElement(
                        descriptor,
                        idx,
                        StringSerializer,
                        field7
                    ) as String?
                    index = index or 128
                }

                8 -> {
                    // Element 8 sets bit 256, the highest bit in the nine-field mask.
                    field8 = decoder2.decodeNullableSerializableElement(
                        descriptor,
                        idx,
                        StringSerializer,
                        field8
                    ) as String?
                    index = index or 256
                }

                else -> throw UnknownFieldException(idx)
            }
        }

        decoder2.endStructure(descriptor)
        // Passes the mask first, then the nine values in index order, including any still null
        // because they never arrived.
        return ProviderMedia(
            index,
            field0,
            field1,
            field2,
            field3,
            field4,
            field5,
            field6,
            field7,
            field8
        )
    }

    override fun serialize(encoder: Encoder, `value`: ProviderMedia) {
        val encoder2 = encoder.beginStructure(descriptor)
        // One serializer instance is shared by all eight nullable writes.
        val tmp0 = StringSerializer
        encoder2.encodeNullableSerializableElement(descriptor, 0, tmp0, value.title)
        encoder2.encodeNullableSerializableElement(descriptor, 1, tmp0, value.description)
        // url is written with encodeStringElement because it is the only non-null property.
        encoder2.encodeStringElement(descriptor, 2, value.url)
        encoder2.encodeNullableSerializableElement(descriptor, 3, tmp0, value.thumbnail)
        encoder2.encodeNullableSerializableElement(descriptor, 4, tmp0, value.videoId)
        encoder2.encodeNullableSerializableElement(descriptor, 5, tmp0, value.category)
        encoder2.encodeNullableSerializableElement(descriptor, 6, tmp0, value.categoryType)
        encoder2.encodeNullableSerializableElement(descriptor, 7, tmp0, value.categoryName)
        encoder2.encodeNullableSerializableElement(descriptor, 8, tmp0, value.fileName)
        encoder2.endStructure(descriptor)
    }
}
