/*
 * Converts ApplicableState to and from its integer code in JSON, searching the enum entries on
 * decode and writing the entry's code on encode.
 */
package app.reservation.data

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object ApplicableStateSerializer : KSerializer<ApplicableState> {
    override val descriptor = PrimitiveSerialDescriptor("ApplicableState", PrimitiveKind.INT)

    override fun deserialize(decoder: Decoder): ApplicableState {
        val code = decoder.decodeInt()
        // An unknown code decodes as DISABLE instead of failing, and if two entries share a code
        // the first declared one wins.
        return ApplicableState.entries.firstOrNull { it.code == code }
            ?: ApplicableState.DISABLE
    }

    override fun serialize(encoder: Encoder, value: ApplicableState) =
        encoder.encodeInt(value.code)
}
