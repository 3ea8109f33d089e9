/*
 * Maps CancelPayment values to and from their integer code, so the enum travels as a plain int.
 */
package app.reservation.data

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object CancelPaymentSerializer : KSerializer<CancelPayment> {
    override val descriptor = PrimitiveSerialDescriptor("CancelPayment", PrimitiveKind.INT)

    override fun deserialize(decoder: Decoder): CancelPayment {
        val value = decoder.decodeInt()
        // Takes the first constant whose code equals the read int; requireNotNull throws
        // IllegalArgumentException for an unknown code, so decoding fails rather than yielding
        // null.
        val filterNot = CancelPayment.values().find { it.code == value }
        return requireNotNull(filterNot)

    }

    override fun serialize(encoder: Encoder, value: CancelPayment) {
        encoder.encodeInt(value.code)
    }
}
