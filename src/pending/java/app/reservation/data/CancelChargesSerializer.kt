/*
 * Hand-written kotlinx.serialization serializer for CancelCharges with six nullable elements: a
 * cancel date, a member category, three Money amounts and an integer percent. The descriptor fixes
 * each element's name and index, and childSerializers lists the matching serializers in that same
 * index order. Deserialize and serialize both address elements by those indices. Decoding collects
 * values into locals in whatever order the input gives them and builds CancelCharges once the
 * structure ends, while encoding writes all six in index order.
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
internal object CancelChargesSerializer : GeneratedSerializer<CancelCharges> {
    /**
     * The six element names decide the keys read and written; indices 0 to 5 follow the addElement
     * order below, so reordering these calls shifts every index used in deserialize and serialize.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "jp.co.valvilio.travel.andro.reservation.data.CancelCharges",
        this,
        6,
    ).apply {
        addElement("cancelDate", isOptional = false)
        addElement("cancelMemberCategory", isOptional = false)
        addElement("beforeCancelCharge", isOptional = false)
        addElement("cancelChargePercent", isOptional = false)
        addElement("cancelCharge", isOptional = false)
        addElement("cancelRefundCharge", isOptional = false)
    }

    /**
     * Must stay index-aligned with the descriptor; every entry is nullable, matching the nullable
     * decode and encode calls.
     */
    public override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
            String.serializer().nullable,
            String.serializer().nullable,
            MoneyAsDoubleSerializer.nullable,
            Int.serializer().nullable,
            MoneyAsDoubleSerializer.nullable,
            MoneyAsDoubleSerializer.nullable,
        )
    }

    public override fun deserialize(decoder: Decoder): CancelCharges {
        val compositeDecoder = decoder.beginStructure(descriptor)


        // Locals start null, so a key absent from the input leaves its field null instead of
        // failing; for example, input holding only cancelChargePercent 50 yields 50 there and null
        // in the other five.
        var cancelDate: String? = null
        var cancelMemberCategory: String? = null
        var beforeCancelCharge: Money? = null
        var cancelChargePercent: Int? = null
        var cancelCharge: Money? = null
        var cancelRefundCharge: Money? = null

        loop@ while (true) {
            // Each call gives the next element's index, or DECODE_DONE when the structure has no
            // more; an index outside 0 to 5 throws UnknownFieldException.
            when (val elementIndex = compositeDecoder.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> break@loop
                // The current local is passed as the previous value; for the String and Int
                // elements a key repeated in the input keeps the value read last.
                0 -> cancelDate = compositeDecoder.decodeNullableSerializableElement(descriptor, 0, String.serializer(), cancelDate)
                1 -> cancelMemberCategory = compositeDecoder.decodeNullableSerializableElement(descriptor, 1, String.serializer(), cancelMemberCategory)
                2 -> beforeCancelCharge = compositeDecoder.decodeNullableSerializableElement(descriptor, 2, MoneyAsDoubleSerializer, beforeCancelCharge)
                3 -> cancelChargePercent = compositeDecoder.decodeNullableSerializableElement(descriptor, 3, Int.serializer(), cancelChargePercent)
                4 -> cancelCharge = compositeDecoder.decodeNullableSerializableElement(descriptor, 4, MoneyAsDoubleSerializer, cancelCharge)
                5 -> cancelRefundCharge = compositeDecoder.decodeNullableSerializableElement(descriptor, 5, MoneyAsDoubleSerializer, cancelRefundCharge)
                else -> throw UnknownFieldException(elementIndex)
            }
        }

        // Runs after DECODE_DONE and before the object is built, closing the structure opened at
        // the top.
        compositeDecoder.endStructure(descriptor)

        return CancelCharges(
            cancelDate,
            cancelMemberCategory,
            beforeCancelCharge,
            cancelChargePercent,
            cancelCharge,
            cancelRefundCharge,
        )
    }

    public override fun serialize(encoder: Encoder, value: CancelCharges) {
        // Every element is handed to the encoder, null ones included; whether nulls appear in the
        // output is left to the format.
        val compositeEncoder = encoder.beginStructure(descriptor)
        compositeEncoder.encodeNullableSerializableElement(
            descriptor,
            0,
            String.serializer(),
            value.cancelDate,
        )
        compositeEncoder.encodeNullableSerializableElement(
            descriptor,
            1,
            String.serializer(),
            value.cancelMemberCategory,
        )
        compositeEncoder.encodeNullableSerializableElement(
            descriptor,
            2,
            MoneyAsDoubleSerializer,
            value.beforeCancelCharge,
        )
        compositeEncoder.encodeNullableSerializableElement(
            descriptor,
            3,
            Int.serializer(),
            value.cancelChargePercent,
        )
        compositeEncoder.encodeNullableSerializableElement(
            descriptor,
            4,
            MoneyAsDoubleSerializer,
            value.cancelCharge,
        )
        compositeEncoder.encodeNullableSerializableElement(
            descriptor,
            5,
            MoneyAsDoubleSerializer,
            value.cancelRefundCharge,
        )
        compositeEncoder.endStructure(descriptor)
    }
}
