package app.reservation.data

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object PaymentMethodSerializer : KSerializer<DpCardStatus?> {
    override val descriptor = PrimitiveSerialDescriptor("method", PrimitiveKind.STRING)

    override fun deserialize(decoder: Decoder): DpCardStatus? {
        // Checks the not-null mark before reading the string; a null literal decodes to null. An unmatched code decodes to null.
        if (!decoder.decodeNotNullMark()) return decoder.decodeNull()
        val method = decoder.decodeString()
        return DpCardStatus.values().find { it.code == method }
    }

    override fun serialize(encoder: Encoder, value: DpCardStatus?) {
        // A null value or code is written as null.
        if (value?.code != null) {
            encoder.encodeString(value.code)
        } else {
            encoder.encodeNull()
        }
    }
}
