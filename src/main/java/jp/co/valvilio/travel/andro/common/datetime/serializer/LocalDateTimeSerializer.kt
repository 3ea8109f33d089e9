/*
 * Converts LocalDateTime to and from text with a space between date and time and exactly whole
 * seconds.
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

object LocalDateTimeSerializer : KSerializer<LocalDateTime> {
    private val formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")

    override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor("LocalDateTime", PrimitiveKind.STRING)

    /**
     * The text must match the pattern fully: a T separator, missing seconds or any fraction makes
     * parse throw DateTimeParseException.
     */
    override fun deserialize(decoder: Decoder): LocalDateTime {
        return LocalDateTime.parse(decoder.decodeString(), formatter)
    }

    /**
     * Fractions of a second are dropped, so 14:30:05.5 is written as 14:30:05 and reads back half
     * a second earlier.
     */
    override fun serialize(encoder: Encoder, value: LocalDateTime) {
        return encoder.encodeString(value.format(formatter))
    }
}
