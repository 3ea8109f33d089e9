/*
 * Converts ReviewCategoryRating to and from a structure of five elements: category, code, orderNo,
 * value and score, at indices 0 to 4. The descriptor fixes these indices, and serialize,
 * deserialize and childSerializers all rely on them. Category and code use the enum serializers
 * held at positions 0 and 1 of ReviewCategoryRating.serializers. When writing, either enum is left
 * out while it equals UNKNOWN, unless the encoder asks for defaults. When reading, each decoded
 * element sets one bit in a mask; an absent category or code falls back to UNKNOWN, while the
 * other three must be present.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package review.responses

import app.review.media.ReviewItemCategory
import app.review.media.ReviewCode
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

/**
 * Serializer for type [ReviewCategoryRating] that omits [ReviewItemCategory.UNKNOWN] and [ReviewCode.UNKNOWN]
 * unless defaults are encoded.
 *
 */
@OptIn(InternalSerializationApi::class)
internal object ReviewCategoryRatingSerializer : GeneratedSerializer<ReviewCategoryRating> {

    /**
     * The count 5 must match the addElement calls below and the indices used by every method of
     * this object.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "jp.co.valvilio.travel.andro.review.common.data.responses.ReviewCategoryRating", this, 5
    ).apply {
        addElement("category", true)
        addElement("code", true)
        // The false flag marks orderNo, value and score as required, so value and score must
        // appear as keys even though they may hold an explicit null.
        addElement("orderNo", false)
        addElement("value", false)
        addElement("score", false)
    }

    @Suppress("UNUSED_VARIABLE", "UNCHECKED_CAST")
    override fun serialize(encoder: Encoder, value: ReviewCategoryRating) = encoder.encodeStructure(descriptor) {
        val serializers = ReviewCategoryRating.serializers
        // shouldEncodeElementDefault reflects the encoder's defaults setting, so UNKNOWN is
        // written only when that setting is on.
        if (shouldEncodeElementDefault(descriptor, 0) || value.category != ReviewItemCategory.UNKNOWN) {
            encodeSerializableElement(descriptor, 0, serializers[0] as KSerializer<ReviewItemCategory>, value.category)
        }
        if (shouldEncodeElementDefault(descriptor, 1) || value.code != ReviewCode.UNKNOWN) {
            encodeSerializableElement(descriptor, 1, serializers[1] as KSerializer<ReviewCode>, value.code)
        }
        encodeIntElement(descriptor, 2, value.orderNo)
        encodeNullableSerializableElement(descriptor, 3, String.serializer(), value.value)
        encodeNullableSerializableElement(descriptor, 4, String.serializer(), value.score)
    }

    @Suppress("UNUSED_VARIABLE", "UNCHECKED_CAST")
    override fun deserialize(decoder: Decoder): ReviewCategoryRating = decoder.decodeStructure(descriptor) {
        val serializers = ReviewCategoryRating.serializers
        // Bit i records element i: 0x1 category, 0x2 code, 0x4 orderNo, 0x8 value, 0x10 score.
        var seen = 0
        var category: ReviewItemCategory = ReviewItemCategory.UNKNOWN
        var code: ReviewCode = ReviewCode.UNKNOWN
        var orderNo = 0
        var value: String? = null
        var score: String? = null

        loop@ while (true) {
            // Formats may deliver elements in any order, so the loop keeps asking for the next
            // index until DECODE_DONE.
            when (val index = decodeElementIndex(descriptor)) {
                0 -> {
                    category = decodeSerializableElement(descriptor, 0, serializers[0] as KSerializer<ReviewItemCategory>)
                    seen = seen or 0x1
                }
                1 -> {
                    code = decodeSerializableElement(descriptor, 1, serializers[1] as KSerializer<ReviewCode>)
                    seen = seen or 0x2
                }
                2 -> {
                    orderNo = decodeIntElement(descriptor, 2)
                    seen = seen or 0x4
                }
                3 -> {
                    value = decodeNullableSerializableElement(descriptor, 3, String.serializer())
                    seen = seen or 0x8
                }
                4 -> {
                    score = decodeNullableSerializableElement(descriptor, 4, String.serializer())
                    seen = seen or 0x10
                }
                CompositeDecoder.DECODE_DONE -> break@loop
                else -> throw UnknownFieldException(index)
            }
        }

        // orderNo, value and score must be present
        if ((seen and 0x1c) != 0x1c) {
            // 0x1c is 0x4, 0x8 and 0x10 together. For example, input holding category, orderNo and
            // value gives seen 0xd; 0xd and 0x1c is 0xc, so score is reported missing.
            throwMissingFieldException(seen, 0x1c, descriptor)
        }

        ReviewCategoryRating(category, code, orderNo, value, score)
    }

    /**
     * The entries follow the descriptor's index order, matching the serializers passed to each
     * element call.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        ReviewCategoryRating.serializers[0],
        ReviewCategoryRating.serializers[1],
        Int.serializer(),
        String.serializer().nullable,
        String.serializer().nullable
    )
}
