/*
 * Writes a GuestType as its string code and reads a string back as the first entry with that code,
 * or null when none matches.
 */
package app.reservation.data

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object CategoryTypeSerializer :
    KSerializer<GuestType?> {
    override val descriptor: SerialDescriptor =
        PrimitiveSerialDescriptor("CategoryType", PrimitiveKind.STRING)

    override fun serialize(
        encoder: Encoder,
        value: GuestType?
    ) {
        // A null value becomes the text "null", which reads back as null unless some entry's code
        // is that text.
        encoder.encodeString(value?.code ?: "null")
    }

    override fun deserialize(decoder: Decoder): GuestType? {
        val code = decoder.decodeString()
        return GuestType.entries.firstOrNull { it.code == code }
    }
}
