/*
 * Writes a RewardCode as its integer code and reads an integer back as a RewardCode; a null value
 * is written as a null.
 */
package app.reservation.data

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object RewardCodeSerializer : KSerializer<RewardCode?> {
    override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor("RewardCode", PrimitiveKind.INT)

    @OptIn(ExperimentalSerializationApi::class)
    override fun serialize(
        encoder: Encoder,
        value: RewardCode?
    ) {
        if (value == null) encoder.encodeNull() else encoder.encodeInt(value.code)
    }

    override fun deserialize(decoder: Decoder): RewardCode? {
        val code = decoder.decodeInt()
        // The first entry with that code wins; an integer that matches no entry yields null
        // instead of an exception.
        return RewardCode.entries.firstOrNull { it.code == code }
    }
}
