/*
 * Converts MemberRankEmblem to and from a plain JSON string by enum constant name. Strings it does
 * not recognize map to UNKNOWN instead of throwing.
 */
package jp.co.valvilio.travel.andro.design.foundation.datetime

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object MemberRankEmblemSerializer : KSerializer<MemberRankEmblem> {
    override fun serialize(encoder: Encoder, value: MemberRankEmblem) {
        // Writes the constant's declared name, so renaming a constant changes the wire value.
        encoder.encodeString(value.name)
    }

    override fun deserialize(decoder: Decoder): MemberRankEmblem {
        return try {
            // `valueOf` is case-sensitive and exact. For example, "gold" only matches a constant
            // declared as `gold`, and anything else throws.
            MemberRankEmblem.valueOf(decoder.decodeString())
        } catch (e: IllegalArgumentException) {
            // Unrecognized or newer server values decode to this fallback instead of failing the
            // whole payload.
            MemberRankEmblem.UNKNOWN
        }
    }

    override val descriptor: SerialDescriptor
        get() = PrimitiveSerialDescriptor("MemberRankEmblem", PrimitiveKind.STRING)
}
