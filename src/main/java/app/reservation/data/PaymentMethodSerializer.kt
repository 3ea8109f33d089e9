package app.reservation.data

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object PaymentMethodSerializer : KSerializer<DpCardStatus?> {
    override val descriptor = PrimitiveSerialDescriptor("method", PrimitiveKind.STRING)

    override fun deserialize(decoder: Decoder): DpCardStatus? {
        // Consumes the not-null mark before reading the string. An unmatched code decodes to null.
        decoder.decodeNotNullMark()
        val method = decoder.decodeString()
        return DpCardStatus.values().find { it.code == method }
    }

    override fun serialize(encoder: Encoder, value: DpCardStatus?) {
        // A null value or code writes nothing.
        if (value?.code != null) {
            encoder.encodeString(value.code)
        }
    }
}
