/*
 * Kotlinx serializer that carries BigDecimal as a string so its exact digits survive.
 */
package jp.co.valvilio.travel.andro.currency.serializer

import java.math.BigDecimal
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/** BigDecimal as its plain decimal string. */
object BigDecimalSerializer : KSerializer<BigDecimal> {
    /**
     * A STRING kind, so the value is written quoted.
     */
    override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor("BigDecimal", PrimitiveKind.STRING)

    /**
     * BigDecimal(String) throws NumberFormatException for text that isn't a decimal number.
     */
    override fun deserialize(decoder: Decoder): BigDecimal = BigDecimal(decoder.decodeString())

    /**
     * toPlainString avoids exponent form, so 1E+3 is written as "1000".
     */
    override fun serialize(encoder: Encoder, value: BigDecimal) = encoder.encodeString(value.toPlainString())
}
