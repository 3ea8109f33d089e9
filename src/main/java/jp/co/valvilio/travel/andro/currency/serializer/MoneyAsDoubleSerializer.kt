/*
 * Kotlinx serializer that carries Money as a bare JSON number.
 */
package jp.co.valvilio.travel.andro.currency.serializer

import jp.co.valvilio.travel.andro.currency.Money
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/** Money as a bare number (yen amounts in the API's JSON). */
object MoneyAsDoubleSerializer : KSerializer<Money> {
    override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor("MoneyAsDouble", PrimitiveKind.DOUBLE)

    /**
     * Decoding always sets the currency to JPY, so 1200 in the JSON becomes Money(1200.0, "JPY").
     */
    override fun deserialize(decoder: Decoder): Money = Money(decoder.decodeDouble(), "JPY")

    /**
     * Only the amount is written, as a double. The currency isn't carried, so any Money reads back
     * as yen.
     */
    override fun serialize(encoder: Encoder, value: Money) = encoder.encodeDouble(value.amount.toDouble())
}
