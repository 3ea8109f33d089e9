/*
 * Writes MediaStatus as its enum name string and reads it back case-insensitively, falling back to
 * UNKNOWN for any input it cannot match.
 */
package app.review.media

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object ReviewMediaStatusSerializer: KSerializer<MediaStatus> {
    override val descriptor: SerialDescriptor
        get() = PrimitiveSerialDescriptor("ReviewMediaStatus", PrimitiveKind.STRING)

    override fun deserialize(decoder: Decoder): MediaStatus {
        // runCatching turns both a failed decodeString and a string that matches no entry into
        // UNKNOWN. For example, "foo" makes first throw NoSuchElementException, and getOrDefault
        // returns UNKNOWN.
        return runCatching {
            val value = decoder.decodeString()
            MediaStatus.entries.first {
                it.name.equals(value, true)
            }
        }.getOrDefault(MediaStatus.UNKNOWN)
    }

    override fun serialize(encoder: Encoder, value: MediaStatus) {
        // Writes the exact enum name, which the case-insensitive read always matches again.
        encoder.encodeString(value.name)
    }
}
