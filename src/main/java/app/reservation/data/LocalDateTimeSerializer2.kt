/*
 * Converts LocalDateTime to and from one string using the slashSeparatedDateAndTime formatter in
 * both directions, so a value written here parses back with the same pattern.
 */
package app.reservation.data

import java.time.LocalDateTime
import jp.co.valvilio.travel.andro.common.datetime.slashSeparatedDateAndTime
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

internal object LocalDateTimeSerializer2 : KSerializer<LocalDateTime> {
    /**
     * Declared as a primitive string, so formats treat the value as plain text rather than a
     * nested object.
     */
    override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor("LocalDateTime", PrimitiveKind.STRING)

    override fun deserialize(decoder: Decoder): LocalDateTime {
        val text = decoder.decodeString()
        // Text that does not match the formatter's pattern makes parse throw, which ends the whole
        // decode.
        return LocalDateTime.parse(text, slashSeparatedDateAndTime)
    }

    override fun serialize(encoder: Encoder, value: LocalDateTime) {
        encoder.encodeString(value.format(slashSeparatedDateAndTime))
    }
}
