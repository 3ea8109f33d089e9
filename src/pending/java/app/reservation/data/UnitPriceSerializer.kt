/*
 * Converts UnitPrice to and from kotlinx.serialization formats as a four-element structure of
 * unitPrice, priceType, numOfPerson and memo. Every element is handled by a fixed serializer, with
 * unitPrice going through MoneyAsDoubleSerializer, and childSerializers, the descriptor, serialize
 * and deserialize must agree on the same index order. Decoding accepts elements in any order,
 * tracks which indices were read in a bit mask and passes values and mask to UnitPrice's
 * serialization constructor.
 */
package app.reservation.data

import jp.co.valvilio.travel.andro.currency.Money
import jp.co.valvilio.travel.andro.currency.serializer.MoneyAsDoubleSerializer
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

// Serializer for UnitPrice; all four elements are nullable.
@OptIn(InternalSerializationApi::class)
object UnitPriceSerializer : GeneratedSerializer<UnitPrice> {
    /**
     * Position i serves element i; each entry is wrapped with .nullable because every property may
     * be null.
     */
    override fun childSerializers(): Array<KSerializer<*>> {

        return arrayOf<KSerializer<*>>(
            MoneyAsDoubleSerializer.nullable,
            String.serializer().nullable,
            Int.serializer().nullable,
            String.serializer().nullable
        )
    }

    /**
     * Four elements are declared, indices following the addElement order below, none marked
     * optional.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("jp.co.valvilio.travel.andro.reservation.data.UnitPrice", this, 4)
        .apply {
            addElement("unitPrice", false)
            addElement("priceType", false)
            addElement("numOfPerson", false)
            addElement("memo", false)
        }

    /**
     * Writes all four elements in index order, passing nulls through to the encoder.
     */
    override fun serialize(encoder: Encoder, value: UnitPrice) {
        val descriptor = descriptor
        val output = encoder.beginStructure(descriptor)

        output.encodeNullableSerializableElement(descriptor, 0, MoneyAsDoubleSerializer, value.unitPrice)
        output.encodeNullableSerializableElement(descriptor, 1, String.serializer(), value.priceType)
        output.encodeNullableSerializableElement(descriptor, 2, Int.serializer(), value.numOfPerson)
        output.encodeNullableSerializableElement(descriptor, 3, String.serializer(), value.memo)
        output.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): UnitPrice {
        val descriptor: SerialDescriptor = descriptor
        val composite = decoder.beginStructure(descriptor)
        // Bit i is set once element i is read, whether or not the decoded value is null.
        var bitMask0 = 0
        var unitPrice: Money? = null
        var priceType: String? = null
        var numOfPerson: Int? = null
        var memo: String? = null

        var loop = true
        while (loop) {
            when (val element = composite.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> loop = false
                0 -> {
                    // A null or absent unitPrice both leave a null Money; only the mask bit tells
                    // the two cases apart.
                    unitPrice = composite.decodeNullableSerializableElement(descriptor, element, MoneyAsDoubleSerializer, unitPrice)
                    bitMask0 = bitMask0 or (1 shl 0)
                }
                1 -> {
                    priceType = composite.decodeNullableSerializableElement(
                        descriptor,
                        element,
                        String.serializer(),
                        priceType
                    )
                    bitMask0 = bitMask0 or (1 shl 1)
                }
                2 -> {
                    numOfPerson = composite.decodeNullableSerializableElement(
                        descriptor,
                        element,
                        Int.serializer(),
                        numOfPerson
                    )
                    bitMask0 = bitMask0 or (1 shl 2)
                }
                3 -> {
                    memo = composite.decodeNullableSerializableElement(
                        descriptor,
                        element,
                        String.serializer(),
                        memo
                    )
                    bitMask0 = bitMask0 or (1 shl 3)
                }
                else -> throw UnknownFieldException(element)
            }
        }
        // endStructure closes the reader only after DECODE_DONE has ended the loop.
        composite.endStructure(descriptor)
        // Arguments are named, so memo appearing before numOfPerson does not matter; in seen1
        // numOfPerson is still bit 2 and memo bit 3, so priceType plus memo gives 2 + 8 = 10.
        return UnitPrice(
            seen1 = bitMask0,
            unitPrice = unitPrice,
            priceType = priceType,
            memo = memo,
            numOfPerson = numOfPerson,
            serializationConstructorMarker = null
        )
    }
}
