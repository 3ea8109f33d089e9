/*
 * Converts LocalDateTime to and from ISO-8601 local text, with a T between date and time. The
 * object holds no mutable state, so one instance serves every call.
 */
package jp.co.valvilio.travel.andro.common.datetime.serializer

import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object IsoLocalDateTimeSerializer : KSerializer<LocalDateTime> {
    private val formatter = DateTimeFormatter.ISO_LOCAL_DATE_TIME

    override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor("LocalDateTime", PrimitiveKind.STRING)

    /**
     * Seconds and fractions are optional when parsing, so text ending in 14:30 reads with zero
     * seconds; malformed text throws DateTimeParseException.
     */
    override fun deserialize(decoder: Decoder): LocalDateTime {
        val string = decoder.decodeString()
        return LocalDateTime.parse(string, formatter)
    }

    /**
     * Seconds are always written and a fraction only when nonzero, so 14:30 comes out as 14:30:00.
     */
    override fun serialize(encoder: Encoder, value: LocalDateTime) {
        return encoder.encodeString(value.format(formatter))
    }
}
