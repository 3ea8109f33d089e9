package app.reservation.data

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/**
 * PaymentStatus (API JSON) value, serialized by its code.
 *
 * The PaymentStatus should be ignored if not in the enum.
 * @see [PaymentStatus]
 */
object PaymentTypeSerializer : KSerializer<PaymentStatus?> {
    override val descriptor = PrimitiveSerialDescriptor("PaymentType", PrimitiveKind.STRING)

    override fun deserialize(decoder: Decoder): PaymentStatus? {
        val code = decoder.decodeString()
        // An unlisted code decodes to null instead of throwing, as the class doc asks.
        return PaymentStatus.entries.find { it.code == code }
    }

    override fun serialize(encoder: Encoder, value: PaymentStatus?) {
        // A null value writes nothing, so only known status codes are ever encoded.
        value?.let { encoder.encodeString(it.code) }
    }
}
