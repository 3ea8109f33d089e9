package app.reservation.data

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/**
 * Writes a [FreeInfantType] as its integer code; unknown codes read back as null.
 */
object FreeInfantTypeSerializer : KSerializer<FreeInfantType?> {
    override fun serialize(encoder: Encoder, value: FreeInfantType?) {
        // A null value is written as an explicit null, so the encoder receives no int for it.
        if (value != null) {
            encoder.encodeInt(value.value)
        } else {
            encoder.encodeNull()
        }
    }

    override fun deserialize(decoder: Decoder): FreeInfantType? {
        val code = if (decoder.decodeNotNullMark()) decoder.decodeInt() else return decoder.decodeNull()
        // find returns the first match, so if two entries share a code, the earlier one in all
        // wins.
        return FreeInfantType.all.find { v -> v.value == code }
    }

    override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor("FreeInfantType", PrimitiveKind.INT)
}
