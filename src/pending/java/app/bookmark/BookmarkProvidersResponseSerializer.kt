/*
 * Serializer for BookmarkProvidersResponse, built on GeneratedSerializer, with three elements:
 * status, statusMsg and body. deserialize takes the elements in whatever order the decoder yields
 * them and records each one in a bit mask. It rejects the object unless all three appeared.
 * serialize writes the elements in index order. The descriptor, childSerializers and both methods
 * must agree on the index order 0, 1, 2.
 */
package app.bookmark

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class)
internal object BookmarkProvidersResponseSerializer :
    GeneratedSerializer<BookmarkProvidersResponse> {
    override val descriptor: SerialDescriptor = run {
        val elements = PluginGeneratedSerialDescriptor(
            "jp.co.valvilio.travel.andro.bookmark.BookmarkProvidersResponse",
            this,
            3
        )
        // false marks each element as not optional, so statusMsg and body must be present in the
        // input even though their values may be null.
        elements.addElement("status", false)
        elements.addElement("statusMsg", false)
        elements.addElement("body", false)
        elements
    }
    /**
     * The order must match the descriptor indexes; statusMsg and body use nullable serializers.
     */
    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(String.serializer(), String.serializer().nullable, BookmarkProvidersBody.serializer().nullable)
    override fun deserialize(decoder: Decoder): BookmarkProvidersResponse {
        val desc = descriptor
        val input: CompositeDecoder = decoder.beginStructure(desc)
        var status: String?
        var statusMsg: String?
        var body: BookmarkProvidersBody?
        var done = false
        // Bit mask of decoded elements: index 0 sets 1, index 1 sets 2 and index 2 sets 4. Input
        // with status and body but no statusMsg ends at 1|4 = 5, which is not 7, so decoding
        // fails.
        var seen = 0
        var input0: String? = null
        var input1: String? = null
        var input2: BookmarkProvidersBody? = null
        while (!done) {
            when (
                val index = input.decodeElementIndex(desc)
            ) {
                CompositeDecoder.DECODE_DONE -> {
                    done = true
                }

                0 -> {
                    input0 = input.decodeStringElement(desc, 0)
                    seen = seen or 1
                }

                1 -> {
                    // A repeated key is decoded again, and the later value replaces the earlier
                    // one.
                    input1 = input.decodeNullableSerializableElement(
                        desc,
                        1,
                        String.serializer(),
                        input1
                    )
                    seen = seen or 2
                }

                2 -> {
                    input2 = input.decodeNullableSerializableElement(
                        desc,
                        2,
                        BookmarkProvidersBody.serializer(),
                        input2
                    )
                    seen = seen or 4
                }

                else -> {
                    // Any index other than DECODE_DONE or 0 to 2 aborts decoding.
                    throw SerializationException("Unknown element index $index")
                }
            }
        }
        // The structure is closed before the required-field check, so a missing field is reported
        // only after the whole object has been read.
        input.endStructure(desc)
        // 3 要素とも必須のため、欠けていれば MissingFieldException を投げる
        if ((seen and 7) != 7) {
            throwMissingFieldException(seen, 7, desc)
        }
        // If bit 1 is set, decodeStringElement ran and returned a non-null String, so this check
        // passes once the mask check above has passed.
        status = requireNotNull(input0)
        statusMsg = input1
        body = input2
        return BookmarkProvidersResponse(status = status, statusMsg = statusMsg, body = body)
    }
    override fun serialize(encoder: Encoder, obj: BookmarkProvidersResponse) {
        val desc = descriptor
        val output: CompositeEncoder = encoder.beginStructure(desc)
        // All three elements go to the encoder every time, nulls included, in index order.
        output.encodeStringElement(desc, 0, obj.status)
        output.encodeNullableSerializableElement(desc, 1, String.serializer(), obj.statusMsg)
        output.encodeNullableSerializableElement(desc, 2, BookmarkProvidersBody.serializer(), obj.body)
        output.endStructure(desc)
    }
}
