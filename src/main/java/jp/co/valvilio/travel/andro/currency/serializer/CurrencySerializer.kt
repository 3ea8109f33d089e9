/*
 * Kotlinx serializer that carries java.util.Currency as a string code and reads it back through
 * Currency.getInstance.
 */
package jp.co.valvilio.travel.andro.currency.serializer

import java.util.Currency
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/** Currency as its ISO 4217 code. */
object CurrencySerializer : KSerializer<Currency> {
    override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor("Currency", PrimitiveKind.STRING)

    /**
     * getInstance returns the JDK's shared instance for the code and throws
     * IllegalArgumentException for a code it doesn't know.
     */
    override fun deserialize(decoder: Decoder): Currency = Currency.getInstance(decoder.decodeString())

    override fun serialize(encoder: Encoder, value: Currency) = encoder.encodeString(value.currencyCode)
}
