/*
 * Converts BookmarkPlansResponse to and from kotlinx.serialization's structured form with three
 * fields: a required status string, a nullable status message and a nullable BookmarkPlansBody.
 * The descriptor built when the object is created fixes the field names and their indices.
 * deserialize accepts fields in whatever order the decoder yields them and records which ones it
 * saw. serialize always writes all three fields in index order. Both directions use
 * BookmarkPlansBodySerializer for the body.
 */
package app.bookmark

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

object BookmarkPlansResponseSerializer : GeneratedSerializer<BookmarkPlansResponse> {
    override val descriptor: SerialDescriptor

    init {
        // The serial name is used as given as the type name formats see; 3 is the element count
        // and matches the three addElement calls.
        val pluginDescriptor = PluginGeneratedSerialDescriptor(
            "jp.co.valvilio.travel.andro.bookmark.BookmarkPlansResponse",
            this,
            3
        )
        // Adding elements in this order fixes the indices 0, 1 and 2 that deserialize and
        // serialize rely on; false marks each element as not optional.
        pluginDescriptor.addElement("status", false)
        pluginDescriptor.addElement("statusMsg", false)
        pluginDescriptor.addElement("body", false)
        descriptor = pluginDescriptor
    }

    /**
     * The serializers are listed in element order, so index i pairs with field i.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        val stringSerializer = String.serializer()
        return arrayOf(
            stringSerializer,
            stringSerializer.nullable,
            BookmarkPlansBodySerializer.nullable
        )
    }

    override fun deserialize(decoder: Decoder): BookmarkPlansResponse {
        val descriptor: SerialDescriptor = this.descriptor
        val composite: CompositeDecoder = decoder.beginStructure(descriptor)
        var status: String? = null
        var readMore = true
        // Bitmask of the decoded fields: 1 for status, 2 for statusMsg and 4 for body. For
        // example, input holding only status and body gives 1 or 4 = 5.
        var seenFields = 0
        var statusMsg: String? = null
        var body: BookmarkPlansBody? = null
        while (readMore) {
            // -1 is CompositeDecoder.DECODE_DONE and ends the loop; any index above 2 throws
            // UnknownFieldException.
            when (val index = composite.decodeElementIndex(descriptor)) {
                -1 -> readMore = false
                0 -> {
                    status = composite.decodeStringElement(descriptor, 0)
                    seenFields = seenFields or 1
                }
                1 -> {
                    // The value decoded so far is passed as the previous value; it is null on the
                    // first occurrence.
                    statusMsg = composite.decodeNullableSerializableElement(
                        descriptor,
                        1,
                        String.serializer(),
                        statusMsg
                    )
                    seenFields = seenFields or 2
                }
                2 -> {
                    body = composite.decodeNullableSerializableElement(
                        descriptor,
                        2,
                        BookmarkPlansBodySerializer,
                        body
                    )
                    seenFields = seenFields or 4
                }
                else -> throw UnknownFieldException(index)
            }
        }

        // endStructure must run after the loop so the decoder can finish reading the object.
        composite.endStructure(descriptor)
        // The mask goes to the constructor together with the values, so the constructor can tell
        // an absent field from one decoded as null.
        return BookmarkPlansResponse(seenFields, status, statusMsg, body)
    }

    /**
     * Null statusMsg and body are still written, so the output always has all three elements.
     */
    override fun serialize(encoder: Encoder, value: BookmarkPlansResponse) {
        val descriptor: SerialDescriptor = this.descriptor
        val composite: CompositeEncoder = encoder.beginStructure(descriptor)
        composite.encodeStringElement(descriptor, 0, value.status)
        composite.encodeNullableSerializableElement(descriptor, 1, String.serializer(), value.statusMsg)
        composite.encodeNullableSerializableElement(descriptor, 2, BookmarkPlansBodySerializer, value.body)
        composite.endStructure(descriptor)
    }
}
