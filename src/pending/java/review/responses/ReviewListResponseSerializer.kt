/*
 * Hand-written serializer for ReviewListResponse with four elements: offset, limit, total and a
 * nullable contents list. The contents serializer comes from slot 3 of
 * ReviewListResponse.childSerializers. childSerializers() wraps it as nullable, while deserialize
 * and serialize use it unwrapped, so that companion array must keep a list serializer at index 3.
 * Decoding records each element in a bitmask and requires all four, and encoding always writes all
 * four in index order.
 */
package review.responses

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.throwMissingFieldException
import kotlinx.serialization.serializer

@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
@Suppress("UNCHECKED_CAST")
object ReviewListResponseSerializer : GeneratedSerializer<ReviewListResponse> {
    override val descriptor: SerialDescriptor =
        buildClassSerialDescriptor("jp.co.valvilio.travel.andro.review.common.data.responses.ReviewListResponse") {
            // 各要素の型は childSerializers() から取る
            val children = childSerializers()
            element("offset", children[0].descriptor)
            element("limit", children[1].descriptor)
            element("total", children[2].descriptor)
            element("contents", children[3].descriptor)
        }

    /**
     * offset, limit and total use the built-in Int serializer; only slot 3 is taken from the
     * companion array.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        serializer<Int>(), serializer<Int>(), serializer<Int>(),
        /* 3 */ (ReviewListResponse.childSerializers[3] as KSerializer<Any>).nullable
    )

    override fun deserialize(decoder: Decoder): ReviewListResponse {
        val dec: CompositeDecoder = decoder.beginStructure(descriptor)
        val childArray = ReviewListResponse.childSerializers
        var offset: Int = 0
        var limit: Int = 0
        var total: Int = 0
        // The element type is nullable, so the list may hold null entries as well as be null
        // itself.
        var contents: List<ReviewItemData?>? = null
        var flag: Boolean = true
        var index: Int = 0
        var bitMask0: Int = 0
        while (flag) {
            when (dec.decodeElementIndex(descriptor).also { index = it }) {
                CompositeDecoder.DECODE_DONE -> flag = false
                0 -> {
                    offset = dec.decodeIntElement(descriptor, 0)
                    bitMask0 = bitMask0 or 0b1
                }
                1 -> {
                    limit = dec.decodeIntElement(descriptor, 1)
                    bitMask0 = bitMask0 or 0b10
                }
                2 -> {
                    total = dec.decodeIntElement(descriptor, 2)
                    bitMask0 = bitMask0 or 0b100
                }
                3 -> {
                    // An explicit null for contents sets bit 3 just as a list does, so a null
                    // value is accepted while a missing key is not.
                    contents = dec.decodeNullableSerializableElement(descriptor = descriptor, index = 3, deserializer = childArray[3]!!, previousValue = contents) as List<ReviewItemData?>?
                    bitMask0 = bitMask0 or 0b1000
                }
                else -> throw SerializationException("An unknown field for index $index")
            }
        }
        dec.endStructure(descriptor)
        // すべての要素が必須
        if (0xf != (bitMask0 and 0xf)) {
            // 0xf covers bits 0–3, so all four elements are required. For example, input without
            // total gives bitMask0 0b1011 and throws.
            throwMissingFieldException(bitMask0, 0xf, descriptor)
        }
        // The zero initial values of offset, limit and total never reach the result as defaults,
        // because the mask check requires each one to have been read.
        return ReviewListResponse(offset, limit, total, contents)
    }

    override fun serialize(encoder: Encoder, value: ReviewListResponse) {
        val desc: SerialDescriptor = descriptor
        val output: CompositeEncoder = encoder.beginStructure(desc)

        output.encodeIntElement(desc, 0, value.offset)
        output.encodeIntElement(desc, 1, value.limit)
        output.encodeIntElement(desc, 2, value.total)

        // contents は nullable
        output.encodeNullableSerializableElement(
            desc, 3,
            ReviewListResponse.childSerializers[3] as KSerializer<List<ReviewItemData?>>,
            value.contents
        )

        output.endStructure(desc)
    }
}
