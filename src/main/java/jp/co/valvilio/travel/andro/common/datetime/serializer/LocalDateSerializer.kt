/*
 * Reads LocalDate text that may drop the leading zero of month or day, but always writes the
 * zero-padded yyyy-MM-dd form.
 */
package jp.co.valvilio.travel.andro.common.datetime.serializer

import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object LocalDateSerializer : KSerializer<LocalDate> {
    /**
     * Each bracket is an optional section tried in turn at the same position. For month 3 and day
     * 5 written as -3-5, only the last pattern fits. If none fits, parse throws because text is
     * left over.
     */
    private val multipleFormatter = DateTimeFormatter.ofPattern("[yyyy-MM-dd][yyyy-MM-d][yyyy-M-dd][yyyy-M-d]")
    private val formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd")

    override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor("LocalDate", PrimitiveKind.STRING)

    override fun deserialize(decoder: Decoder): LocalDate {
        val string = decoder.decodeString()
        return LocalDate.parse(string, multipleFormatter)
    }

    /**
     * Padding is restored here, so -3-5 read in is written back as -03-05.
     */
    override fun serialize(encoder: Encoder, value: LocalDate) {
        return encoder.encodeString(value.format(formatter))
    }
}
