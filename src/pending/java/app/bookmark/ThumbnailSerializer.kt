/*
 * Serializer for Thumbnail. The descriptor fixes the element order, which both serialize and
 * deserialize rely on through indices 0 and 1. Deserialization records which fields appeared in a
 * bit mask and hands it to the Thumbnail constructor.
 */
package app.bookmark

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.descriptors.element
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.internal.GeneratedSerializer

/**
 * Thumbnail のシリアライザ。
 *
 * thumbnailUrl と thumbnailID をそれぞれ null 許容の文字列として扱う。
 */
// region ThumbnailSerializer ──────────────────────────────────────────────────────────────────────

@OptIn(InternalSerializationApi::class)
object ThumbnailSerializer : GeneratedSerializer<Thumbnail> {

    /**
     * Element names and their positions must match the indices used below, because reordering them
     * breaks both directions.
     */
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor(
        "jp.co.valvilio.travel.andro.bookmark.Thumbnail"
    ) {
        element<String?>("thumbnailUrl")
        element<String?>("thumbnailID")
    }

    /**
     * The child serializers are listed in descriptor order.
     */
    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(String.serializer().nullable, String.serializer().nullable)

    /**
     * Each field goes through the nullable element encoder, so a null value is passed on to the
     * format rather than being skipped here.
     */
    override fun serialize(encoder: Encoder, value: Thumbnail) {
        encoder.encodeStructure(descriptor) {
            encodeNullableSerializableElement(
                descriptor, 0, String.serializer(), value.thumbnailUrl
            )
            encodeNullableSerializableElement(
                descriptor, 1, String.serializer(), value.thumbnailID
            )
        }
    }

    override fun deserialize(decoder: Decoder): Thumbnail {
        return decoder.decodeStructure(descriptor) {
            var thumbnailUrl: String? = null
            var thumbnailID: String? = null
            // Bit 0 marks thumbnailUrl as read and bit 1 marks thumbnailID. For example, input
            // holding only thumbnailID yields 2, and input holding both yields 3.
            var seenFlags = 0

            while (true) {
                // Index -1 means the decoder has finished; any other index outside 0 and 1 raises
                // UnknownFieldException.
                when (val idx = decodeElementIndex(descriptor)) {
                    0 -> {
                        // If a field repeats, the later value replaces the earlier one and its bit
                        // is simply set again.
                        thumbnailUrl = decodeNullableSerializableElement(
                            descriptor, 0, String.serializer(), thumbnailUrl
                        )
                        seenFlags = seenFlags or (1 shl 0)
                    }
                    1 -> {
                        thumbnailID = decodeNullableSerializableElement(
                            descriptor, 1, String.serializer(), thumbnailID
                        )
                        seenFlags = seenFlags or (1 shl 1)
                    }
                    -1 -> break
                    else -> throw UnknownFieldException(idx)
                }
            }
            // Fields absent from the input stay null, and seenFlags is passed as the first
            // argument alongside them.
            Thumbnail(
                seenFlags,
                thumbnailUrl,
                thumbnailID
            )
        }
    }
}
// endregion ThumbnailSerializer ───────────────────────────────────────────────────────────────────
