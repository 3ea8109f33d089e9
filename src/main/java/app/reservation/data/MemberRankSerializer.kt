/*
 * Maps MemberRank to and from a single int code by scanning the enum entries for a matching code.
 * Decoding never yields null, because an unmatched code becomes REGULAR. Encoding a null rank
 * writes nothing at all.
 */
package app.reservation.data

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object MemberRankSerializer : KSerializer<MemberRank?> {
  override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor(
    "MemberRank",
    PrimitiveKind.INT
  )

  override fun deserialize(decoder: Decoder): MemberRank? {
    val code = decoder.decodeInt()
    // unknown codes fall back to the regular rank
    return MemberRank.entries.firstOrNull { it.code == code } ?: MemberRank.REGULAR
  }

  override fun serialize(encoder: Encoder, rank: MemberRank?) {

    rank?.let {
      encoder.encodeInt(rank.code)
    }
  }
}
