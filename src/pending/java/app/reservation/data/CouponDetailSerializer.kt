/*
 * Hand-written kotlinx.serialization serializer for CouponDetail with four nullable elements:
 * code, name, amount and specialCode. The init block builds the descriptor with indexes 0 to 3.
 * serialize, deserialize and childSerializers all depend on that same index order. Decoding
 * records which elements were present in a bit mask and passes that mask to CouponDetail's
 * constructor together with the decoded values.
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

@OptIn(InternalSerializationApi::class)
object CouponDetailSerializer : GeneratedSerializer<CouponDetail> {
    /**
     * Assigned only in the init block below, before any encode or decode call can read it.
     */
    override val descriptor: SerialDescriptor

    override fun serialize(encoder: Encoder, value: CouponDetail) {
        val desc = descriptor
        val output = encoder.beginStructure(desc)
        val stringSerializer = String.serializer()
        // Writes the elements in descriptor order, with nulls passed through as nulls. Money
        // amounts go through MoneyAsDoubleSerializer.
        output.encodeNullableSerializableElement(desc, 0, stringSerializer, value.code)
        output.encodeNullableSerializableElement(desc, 1, stringSerializer, value.name)
        output.encodeNullableSerializableElement(desc, 2, MoneyAsDoubleSerializer, value.amount)
        output.encodeNullableSerializableElement(desc, 3, Int.serializer(), value.specialCode)
        output.endStructure(desc)
    }

    override fun deserialize(decoder: Decoder): CouponDetail {
        val desc = descriptor
        val input = decoder.beginStructure(desc)
        // Bit n is set when element n is read. For example, input carrying only code and amount
        // gives 1 or 4 = 5.
        var bitMask = 0
        var specialCode: Int? = null
        var code: String? = null
        var name: String? = null
        var amount: Money? = null
        var reading = true
        while (reading) {
            // Elements are taken in whatever order the input gives. Each branch passes the value
            // read so far as the previous value, and any index outside 0 to 3 throws
            // UnknownFieldException.
            when (val index = input.decodeElementIndex(desc)) {
                CompositeDecoder.DECODE_DONE -> reading = false
                0 -> {
                    code = input.decodeNullableSerializableElement(desc, 0, String.serializer(), code)
                    bitMask = bitMask or 1
                }
                1 -> {
                    name = input.decodeNullableSerializableElement(desc, 1, String.serializer(), name)
                    bitMask = bitMask or 2
                }
                2 -> {
                    amount = input.decodeNullableSerializableElement(
                        desc,
                        2,
                        MoneyAsDoubleSerializer,
                        amount
                    )
                    bitMask = bitMask or 4
                }
                3 -> {
                    specialCode = input.decodeNullableSerializableElement(
                        desc,
                        3,
                        Int.serializer(),
                        specialCode
                    )
                    bitMask = bitMask or 8
                }
                else -> throw UnknownFieldException(index)
            }
        }
        input.endStructure(desc)
        // The constructor arguments are not in element order. The mask comes first, and
        // specialCode comes before code, name and amount.
        return CouponDetail(
            bitMask,
            specialCode,
            code,
            name,
            amount
        )
    }

    /**
     * Returns nullable serializers for indexes 0 to 3. This array must stay aligned with the
     * addElement calls in init.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        val stringSerializer = String.serializer()
        return arrayOf<KSerializer<*>>(
            stringSerializer.nullable,
            stringSerializer.nullable,
            MoneyAsDoubleSerializer.nullable,
            Int.serializer().nullable
        )
    }

    init {
        val serialDesc = PluginGeneratedSerialDescriptor(
            "jp.co.valvilio.travel.andro.reservation.data.ReservationDetail.Body.CouponDetail",
            CouponDetailSerializer,
            4
        )
        // Each element is registered with isOptional set to false.
        serialDesc.addElement("code", false)
        serialDesc.addElement("name", false)
        serialDesc.addElement("amount", false)
        serialDesc.addElement(
            "specialCode",
            false
        )
        descriptor = serialDesc
    }
}
