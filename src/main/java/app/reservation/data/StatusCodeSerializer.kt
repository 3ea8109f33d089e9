/*
 * Converts a nullable BookingStatusType to and from its integer code. A null value travels as the
 * format's null marker and is never written as an integer.
 */
package app.reservation.data

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

@OptIn(ExperimentalSerializationApi::class)
object StatusCodeSerializer : KSerializer<BookingStatusType?> {
    override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor("StatusCode", PrimitiveKind.INT)

    override fun deserialize(decoder: Decoder): BookingStatusType? =
        if (decoder.decodeNotNullMark()) {
            val code = decoder.decodeInt()
            // A code that matches no entry falls back to NOSHOW instead of throwing.
            BookingStatusType.entries.find { type -> type.code == code } ?: BookingStatusType.NOSHOW
        } else {
            null
        }

    override fun serialize(encoder: Encoder, value: BookingStatusType?) =
        if (value != null) {
            encoder.encodeInt(value.code)
        } else {
            encoder.encodeNull()
        }
}
