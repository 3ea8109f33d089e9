/*
 * Maps a nullable CardBrand to and from a plain string holding the brand's code. deserialize
 * compares the incoming text with each entry's code rendered by toString, and serialize writes
 * that same rendering, so both directions agree.
 */
package app.reservation.data

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object BrandCodeSerializer : KSerializer<CardBrand?> {
    override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor("BrandCode", PrimitiveKind.STRING)
    override fun deserialize(decoder: Decoder): CardBrand? {
        val rawValue = decoder.decodeString()
        // Blank input, including whitespace-only text, returns null without searching the entries.
        if (rawValue.isBlank()) {
            return null
        }
        // An unmatched string also yields null, and if two entries share a code, the first
        // declared one wins.
        val card = CardBrand.entries.firstOrNull {
            it.code.toString() == rawValue
        }
        return card
    }

    /**
     * A null value is written as an empty string.
     */
    override fun serialize(encoder: Encoder, value: CardBrand?) {
        encoder.encodeString(value?.code?.toString() ?: "")
    }
}
