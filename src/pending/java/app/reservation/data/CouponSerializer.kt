/*
 * Converts Coupon2 to and from a two-element structure, with name at index 0 and amount at index
 * 1, both encoded as nullable. Amount is encoded through MoneyAsDoubleSerializer. The descriptor's
 * element indices link childSerializers, deserialize and serialize, so any change to the elements
 * must be made in all of them.
 */
package app.reservation.data

import jp.co.valvilio.travel.andro.currency.Money
import jp.co.valvilio.travel.andro.currency.serializer.MoneyAsDoubleSerializer
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

object CouponSerializer : GeneratedSerializer<Coupon2> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("jp.co.valvilio.travel.andro.reservation.data.Coupon", this, 2).apply {
            addElement("name", false)
            addElement("amount", false)
        }
    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(
            String.serializer().nullable,
            MoneyAsDoubleSerializer.nullable,
        )
    override fun deserialize(decoder: Decoder): Coupon2 =
        decoder.run {
            var name: String? = null
            var amount: Money? = null
            var input = beginStructure(descriptor)
            while (true) {
                // decodeElementIndex returns the next index in input order. -1 ends the loop, and
                // any index other than 0 or 1 throws UnknownFieldException. A key never seen
                // leaves its variable null, so input without amount decodes as Coupon2(name,
                // null).
                when (val index = input.decodeElementIndex(descriptor)) {
                    -1 -> break
                    0 -> name = input.decodeNullableSerializableElement(descriptor, 0, String.serializer(), name)
                    1 -> amount = input.decodeNullableSerializableElement(descriptor, 1, MoneyAsDoubleSerializer, amount)
                    else -> throw UnknownFieldException(index)
                }
            }
            // The structure is closed before Coupon2 is built, so the decoder finishes consuming
            // it first.
            input.endStructure(descriptor)

            Coupon2(name, amount)
        }
    /**
     * Writes name and then amount at their descriptor indices, nulls included, in the same order
     * that deserialize reads them.
     */
    override fun serialize(
        encoder: Encoder,
        value: Coupon2,
    ) = encoder.run {
        var output = beginStructure(descriptor)
        output.encodeNullableSerializableElement(descriptor, 0, String.serializer(), value.name)
        output.encodeNullableSerializableElement(descriptor, 1, MoneyAsDoubleSerializer, value.amount)
        output.endStructure(descriptor)
    }
}
