/*
 * Converts YearMonth to and from year-month text with a two-digit month and no day part.
 */
package jp.co.valvilio.travel.andro.common.datetime.serializer

import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import java.time.YearMonth
import java.time.format.DateTimeFormatter
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object YearMonthSerializer : KSerializer<YearMonth> {
    /**
     * MM is fixed at two digits, so month 3 must appear as 03. Text with -3 or a trailing day
     * makes parse throw, unlike the lenient reading in LocalDateSerializer.
     */
    private val formatter: DateTimeFormatter = DateTimeFormatter.ofPattern("yyyy-MM")

    override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor("YearMonth", PrimitiveKind.STRING)

    override fun deserialize(decoder: Decoder): YearMonth {
        val string = decoder.decodeString()
        return YearMonth.parse(string, formatter)
    }

    /**
     * Writes the same pattern that deserialize reads, so written values read back unchanged.
     */
    override fun serialize(encoder: Encoder, value: YearMonth) {
        return encoder.encodeString(value.format(formatter))
    }
}
