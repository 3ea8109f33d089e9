/*
 * Reads and writes UserReviewResponse as a structure of four elements: offset, limit, total and
 * contents. The descriptor fixes each element's name and index. childSerializers, deserialize and
 * serialize all use those same indexes, and element 3's serializer comes from
 * UserReviewResponse.serializers. deserialize accepts the elements in any order, records which
 * ones arrived in a bit mask and throws if any is absent. serialize writes all four in index
 * order.
 */
package review.responses

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

/**
 * Serializer for [UserReviewResponse]; all four elements are required.
 */
@OptIn(InternalSerializationApi::class)
internal object UserReviewResponseSerializer : GeneratedSerializer<UserReviewResponse> {
    override val descriptor: SerialDescriptor = run {
        val elementCount = 4
        PluginGeneratedSerialDescriptor(
            serialName = "jp.co.valvilio.travel.andro.review.common.data.responses.UserReviewResponse",
            generatedSerializer = this,
            elementsCount = elementCount
        ).apply {
            // The order of these calls sets indexes 0 to 3, which both methods rely on; reordering
            // them would pair names with the wrong values.
            addElement("offset", isOptional = false)
            addElement("limit", isOptional = false)
            addElement("total", isOptional = false)
            addElement("contents", isOptional = false)
        }
    }

    /**
     * Returns one serializer per element, in descriptor index order: the three counts use the
     * built-in Int serializer.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
            Int.serializer(),
            Int.serializer(),
            Int.serializer(),
            UserReviewResponse.serializers[3]
        )
    }

    override fun deserialize(decoder: Decoder): UserReviewResponse {
        val descriptor = descriptor
        val serializers = UserReviewResponse.serializers
        // Bit mask of decoded elements, where index i sets bit 1 shl i; for example, decoding
        // offset and total gives 1 or 4 = 5.
        var seen = 0
        var limit = 0
        var total = 0
        var contents = null as List<UserReview>?
        var offset = 0
        val composite = decoder.beginStructure(descriptor)
        loop@ while (true) {
            // Index -1 means no elements remain. Any index outside 0 to 3 throws
            // UnknownFieldException.
            when (val index = composite.decodeElementIndex(descriptor)) {
                -1 -> break@loop
                0 -> {
                    offset = composite.decodeIntElement(descriptor, 0)
                    seen = seen or 1
                    continue@loop
                }

                1 -> {
                    limit = composite.decodeIntElement(descriptor, 1)
                    seen = seen or 2
                    continue@loop
                }

                2 -> {
                    total = composite.decodeIntElement(descriptor, 2)
                    seen = seen or 4
                    continue@loop
                }

                3 -> {
                    // Passes the current contents as the previous value, so a repeated contents
                    // element is decoded with the earlier list available.
                    contents = composite.decodeSerializableElement(descriptor, 3, serializers[3], contents)
                    seen = seen or 8
                    continue@loop
                }

                else -> throw UnknownFieldException(index)
            }
        }
        composite.endStructure(descriptor)
        // every element is required
        if ((seen and 15) != 15) {
            throwMissingFieldException(seen, 15, descriptor)
        }
        return UserReviewResponse(offset, limit, total, contents)
    }

    /**
     * Writes every element unconditionally and in index order, so the output always carries the
     * four fields that deserialize requires.
     */
    override fun serialize(encoder: Encoder, value: UserReviewResponse) {
        val descriptor = descriptor
        val composite = encoder.beginStructure(descriptor)
        composite.encodeIntElement(descriptor, 0, value.offset)
        composite.encodeIntElement(descriptor, 1, value.limit)
        composite.encodeIntElement(descriptor, 2, value.total)
        composite.encodeSerializableElement(descriptor, 3, UserReviewResponse.serializers[3], value.contents)
        composite.endStructure(descriptor)
    }

}
