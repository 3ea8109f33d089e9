/*
 * Converts nullable LocalDateTime values to and from plain strings, using the
 * withoutSecondDateAndTime formatter for both reading and writing.
 */
package app.reservation.data

import java.time.LocalDateTime
import jp.co.valvilio.travel.andro.common.datetime.withoutSecondDateAndTime
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object LocalDateTimeSerializer3 : KSerializer<LocalDateTime?> {
    /**
     * Declared as a primitive string, so formats such as JSON see a single string field and not a
     * nested object.
     */
    override val descriptor = PrimitiveSerialDescriptor("LocalDateTime", PrimitiveKind.STRING)

    // Values that cannot be parsed decode to null.
    override fun deserialize(decoder: Decoder): LocalDateTime? = kotlin.runCatching {
        // runCatching also wraps decodeString, so an error while reading the string yields null
        // too instead of propagating.
        LocalDateTime.parse(decoder.decodeString(), withoutSecondDateAndTime)
    }.getOrNull()

    /**
     * A null value is written as the text null, because toString on a null String? returns that
     * text; reading it back fails to parse and so decodes to null.
     */
    override fun serialize(encoder: Encoder, value: LocalDateTime?) = encoder.encodeString(value?.format(withoutSecondDateAndTime).toString())
}
