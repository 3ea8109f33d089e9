/*
 * Encodes a nullable BookingStatusCode as its integer code, or as null when the value is null.
 * Decoding matches the integer against each entry's code.
 */
package app.reservation.data

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object StatusCodeSerializer2 : KSerializer<BookingStatusCode?> {
    /**
     * Declared as a primitive INT named StatusCode, so formats treat the value as a plain number.
     */
    val statusCodeDescriptor = PrimitiveSerialDescriptor("StatusCode", PrimitiveKind.INT)
    override val descriptor: SerialDescriptor = statusCodeDescriptor
    override fun serialize(encoder: Encoder, value: BookingStatusCode?) {
        when (value) {
            null -> encoder.encodeNull()
            else -> encoder.encodeInt(value.code)
        }
    }
    /**
     * decodeNotNullMark is checked first, so a null in the input returns null without reading an
     * int.
     */
    override fun deserialize(decoder: Decoder): BookingStatusCode? = when (decoder.decodeNotNullMark()) {
        true -> {
            val code = decoder.decodeInt()
            // Unknown codes fall back to NOSHOW
            BookingStatusCode.entries.firstOrNull { it.code == code } ?: BookingStatusCode.NOSHOW
        }
        else -> null
    }
}
