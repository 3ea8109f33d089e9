/*
 * Converts RewardFlag to and from its integer code, falling back to OTHER for codes it does not
 * know.
 */
package app.reservation.data

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

class RewardFlagSerializer :
    KSerializer<RewardFlag?> {
    override val descriptor = PrimitiveSerialDescriptor("RakutenRewardFlg", PrimitiveKind.INT)

    override fun deserialize(decoder: Decoder): RewardFlag {

        val value = decoder.decodeInt()
        // Any int without a matching code, for example a value added later, decodes as OTHER, so
        // this path never returns null.
        return RewardFlag.values().find { it.code == value } ?: RewardFlag.OTHER
    }

    override fun serialize(encoder: Encoder, value: RewardFlag?) {
        if (value != null) {
            encoder.encodeInt(value.code)
        } else {
            encoder.encodeNull()
        }
    }
}
