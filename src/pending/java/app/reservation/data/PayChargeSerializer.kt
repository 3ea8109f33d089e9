/*
 * Reads and writes PayCharge as a fifteen-element structure in which every element is nullable.
 * Eleven elements are Money values handled by MoneyAsDoubleSerializer. The four list elements at
 * indices 8 to 11 use the serializers stored in PayCharge.childSerializers at those same
 * positions. The descriptor fixes names and indices, childSerializers reports the serializers
 * wrapped as nullable, and deserialize and serialize reuse the same pairs by index. Decoding keeps
 * each value in a local, sets one bit per element read, and passes values and mask to PayCharge's
 * constructor. Encoding writes all fifteen elements in index order.
 */
package app.reservation.data

import jp.co.valvilio.travel.andro.currency.Money
import jp.co.valvilio.travel.andro.currency.serializer.MoneyAsDoubleSerializer
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

object PayChargeSerializer : GeneratedSerializer<PayCharge> {
    /**
     * The count 15 must equal the addElement calls below. Their order assigns indices 0 to 14,
     * which the when branches and the encode calls use as literal numbers.
     */
    override val descriptor =
        PluginGeneratedSerialDescriptor("jp.co.valvilio.travel.andro.reservation.data.PayCharge", this, 15).apply {
            addElement("adultCharge", isOptional = false)
            addElement("hiClassesCharge", isOptional = false)
            addElement("lowClassesCharge", isOptional = false)
            addElement("infantWMFCharge", isOptional = false)
            addElement("infantWMCharge", isOptional = false)
            addElement("infantWFCharge", isOptional = false)
            addElement("infantUnnecessaryCharge", isOptional = false)
            addElement("freeInfantCharge", isOptional = false)
            addElement("mealCharges", isOptional = false)
            addElement("rentacarCharges", isOptional = false)
            addElement("adjCharges", isOptional = false)
            addElement("cancelCharges", isOptional = false)
            addElement("depositCharge", isOptional = false)
            addElement("totalCancelCharge", isOptional = false)
            addElement("totalCharge", isOptional = false)
        }

    /**
     * Array position n must describe element n. Positions 0 to 7 and 12 to 14 are the money
     * serializer, and 8 to 11 come from PayCharge.childSerializers. Each is wrapped with .nullable
     * so the reported serializers accept null.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        // deserialize and serialize read from this same array, so a change to PayCharge's element
        // serializers reaches all three methods.
        val childSerializers = PayCharge.childSerializers
        // Local alias only; it refers to the same MoneyAsDoubleSerializer object used by
        // deserialize and serialize.
        val moneySerializer = MoneyAsDoubleSerializer

        return arrayOf(
            moneySerializer.nullable,
            moneySerializer.nullable,
            moneySerializer.nullable,
            moneySerializer.nullable,
            moneySerializer.nullable,
            moneySerializer.nullable,
            moneySerializer.nullable,
            moneySerializer.nullable,
            childSerializers[8].nullable,
            childSerializers[9].nullable,
            childSerializers[10].nullable,
            childSerializers[11].nullable,
            moneySerializer.nullable,
            moneySerializer.nullable,
            moneySerializer.nullable,
        )
    }

    override fun deserialize(decoder: Decoder): PayCharge {
        val input = decoder.beginStructure(descriptor)
        val moneySerializer = MoneyAsDoubleSerializer
        // Entries 8 to 11 are used unwrapped here. decodeNullableSerializableElement checks for a
        // null marker before calling the element serializer, so these entries still accept null.
        val childSerializers = PayCharge.childSerializers
        // Bit n marks element n as read. An input holding only adultCharge and totalCharge yields
        // 0x0001 or 0x4000 = 16385, and a complete input yields 0x7FFF = 32767.
        var bits0 = 0
        // Every local starts null, so an element missing from the input and one given as an
        // explicit null both end up null; only bits0 differs between them.
        var localvar_adultCharge: Money? = null
        var localvar_hiClassesCharge: Money? = null
        var localvar_lowClassesCharge: Money? = null
        var localvar_infantWMFCharge: Money? = null
        var localvar_infantWMCharge: Money? = null
        var localvar_infantWFCharge: Money? = null
        var localvar_infantUnnecessaryCharge: Money? = null
        var localvar_freeInfantCharge: Money? = null
        // The list locals hold whatever childSerializers[8] to [11] decode, so their element types
        // must match those entries for the assignments to compile.
        var localvar_mealCharges: List<MealCharge>? = null
        var localvar_rentacarCharges: List<RentacarCharge>? = null
        var localvar_adjCharges: List<AdjCharge>? = null
        var localvar_cancelCharges: List<CancelCharge>? = null
        var localvar_depositCharge: Money? = null
        var localvar_totalCancelCharge: Money? = null
        var localvar_totalCharge: Money? = null
        var readElement = true
        while (readElement) {
            // -1 ends the loop; any index outside 0 to 14 throws UnknownFieldException.
            val index = input.decodeElementIndex(descriptor)
            when (index) {
                -1 -> readElement = false
                // Each money branch differs only in index, local and bit. Adding a field means a
                // new descriptor element, childSerializers entry, branch, constructor argument and
                // encode call, all at the same index.
                0 -> {
                    // The current value is passed as the previous value, so a repeated adultCharge
                    // is decoded again and its bit simply stays set.
                    localvar_adultCharge =
                        input.decodeNullableSerializableElement(
                            descriptor,
                            0,
                            moneySerializer,
                            localvar_adultCharge
                        )
                    bits0 = bits0 or 0x00000001
                }
                1 -> {
                    localvar_hiClassesCharge =
                        input.decodeNullableSerializableElement(
                            descriptor,
                            1,
                            moneySerializer,
                            localvar_hiClassesCharge
                        )
                    bits0 = bits0 or 0x00000002
                }
                2 -> {
                    localvar_lowClassesCharge =
                        input.decodeNullableSerializableElement(
                            descriptor,
                            2,
                            moneySerializer,
                            localvar_lowClassesCharge
                        )
                    bits0 = bits0 or 0x00000004
                }
                3 -> {
                    localvar_infantWMFCharge =
                        input.decodeNullableSerializableElement(
                            descriptor,
                            3,
                            moneySerializer,
                            localvar_infantWMFCharge
                        )
                    bits0 = bits0 or 0x00000008
                }
                4 -> {
                    localvar_infantWMCharge =
                        input.decodeNullableSerializableElement(
                            descriptor,
                            4,
                            moneySerializer,
                            localvar_infantWMCharge
                        )
                    bits0 = bits0 or 0x00000010
                }
                5 -> {
                    localvar_infantWFCharge =
                        input.decodeNullableSerializableElement(
                            descriptor,
                            5,
                            moneySerializer,
                            localvar_infantWFCharge
                        )
                    bits0 = bits0 or 0x00000020
                }
                6 -> {
                    localvar_infantUnnecessaryCharge =
                        input.decodeNullableSerializableElement(
                            descriptor,
                            6,
                            moneySerializer,
                            localvar_infantUnnecessaryCharge
                        )
                    bits0 = bits0 or 0x00000040
                }
                7 -> {
                    localvar_freeInfantCharge =
                        input.decodeNullableSerializableElement(
                            descriptor,
                            7,
                            moneySerializer,
                            localvar_freeInfantCharge
                        )
                    bits0 = bits0 or 0x00000080
                }
                8 -> {
                    // mealCharges is decoded with childSerializers[8], the same entry serialize
                    // writes it with, so the list is read in the shape it was written.
                    localvar_mealCharges =
                        input.decodeNullableSerializableElement(
                            descriptor,
                            8,
                            childSerializers[8],
                            localvar_mealCharges
                        )
                    bits0 = bits0 or 0x00000100
                }
                9 -> {
                    // rentacarCharges, adjCharges and cancelCharges follow the same pattern at
                    // indices 9, 10 and 11, with bits 0x200, 0x400 and 0x800.
                    localvar_rentacarCharges =
                        input.decodeNullableSerializableElement(
                            descriptor,
                            9,
                            childSerializers[9],
                            localvar_rentacarCharges
                        )
                    bits0 = bits0 or 0x00000200
                }
                10 -> {
                    localvar_adjCharges =
                        input.decodeNullableSerializableElement(
                            descriptor,
                            10,
                            childSerializers[10],
                            localvar_adjCharges
                        )
                    bits0 = bits0 or 0x00000400
                }
                11 -> {
                    localvar_cancelCharges =
                        input.decodeNullableSerializableElement(
                            descriptor,
                            11,
                            childSerializers[11],
                            localvar_cancelCharges
                        )
                    bits0 = bits0 or 0x00000800
                }
                12 -> {
                    // Indices 12 to 14 return to the money serializer after the four list
                    // elements; their bits run from 0x1000 to 0x4000.
                    localvar_depositCharge =
                        input.decodeNullableSerializableElement(
                            descriptor,
                            12,
                            moneySerializer,
                            localvar_depositCharge
                        )
                    bits0 = bits0 or 0x00001000
                }
                13 -> {
                    localvar_totalCancelCharge =
                        input.decodeNullableSerializableElement(
                            descriptor,
                            13,
                            moneySerializer,
                            localvar_totalCancelCharge
                        )
                    bits0 = bits0 or 0x00002000
                }
                14 -> {
                    localvar_totalCharge =
                        input.decodeNullableSerializableElement(
                            descriptor,
                            14,
                            moneySerializer,
                            localvar_totalCharge
                        )
                    // Bit 0x4000 is bit 14, the highest used, which keeps the mask within 15 bits.
                    bits0 = bits0 or 0x00004000
                }
                else -> throw UnknownFieldException(index)
            }
        }
        // Runs only after -1, closing the structure opened by beginStructure before the object is
        // built.
        input.endStructure(descriptor)

        // Values go to the constructor exactly as decoded; no totals are computed or checked
        // against the individual charges here.
        return PayCharge(
            bits0 = bits0,
            adultCharge = localvar_adultCharge,
            hiClassesCharge = localvar_hiClassesCharge,
            lowClassesCharge = localvar_lowClassesCharge,
            infantWMFCharge = localvar_infantWMFCharge,
            infantWMCharge = localvar_infantWMCharge,
            infantWFCharge = localvar_infantWFCharge,
            infantUnnecessaryCharge = localvar_infantUnnecessaryCharge,
            freeInfantCharge = localvar_freeInfantCharge,
            mealCharges = localvar_mealCharges,
            rentacarCharges = localvar_rentacarCharges,
            adjCharges = localvar_adjCharges,
            cancelCharges = localvar_cancelCharges,
            depositCharge = localvar_depositCharge,
            totalCancelCharge = localvar_totalCancelCharge,
            totalCharge = localvar_totalCharge,
            serializationConstructorMarker = null
        )
    }

    override fun serialize(encoder: Encoder, value: PayCharge) {
        // Every element is written in index order 0 to 14 with the serializer deserialize uses at
        // that index, and null values go through encodeNullableSerializableElement.
        val output = encoder.beginStructure(descriptor)
        val moneySerializer = MoneyAsDoubleSerializer
        val childSerializers = PayCharge.childSerializers

        // adultCharge through freeInfantCharge, indices 0 to 7, all go through the money
        // serializer.
        output.encodeNullableSerializableElement(
            descriptor,
            0,
            moneySerializer,
            value.adultCharge
        )
        output.encodeNullableSerializableElement(
            descriptor,
            1,
            moneySerializer,
            value.hiClassesCharge
        )
        output.encodeNullableSerializableElement(
            descriptor,
            2,
            moneySerializer,
            value.lowClassesCharge
        )
        output.encodeNullableSerializableElement(
            descriptor,
            3,
            moneySerializer,
            value.infantWMFCharge
        )
        output.encodeNullableSerializableElement(
            descriptor,
            4,
            moneySerializer,
            value.infantWMCharge
        )
        output.encodeNullableSerializableElement(
            descriptor,
            5,
            moneySerializer,
            value.infantWFCharge
        )
        output.encodeNullableSerializableElement(
            descriptor,
            6,
            moneySerializer,
            value.infantUnnecessaryCharge
        )
        output.encodeNullableSerializableElement(
            descriptor,
            7,
            moneySerializer,
            value.freeInfantCharge
        )
        // The lists at 8 to 11 use the unwrapped childSerializers entries;
        // encodeNullableSerializableElement writes the null marker itself when a list is null.
        output.encodeNullableSerializableElement(
            descriptor,
            8,
            childSerializers[8],
            value.mealCharges
        )
        output.encodeNullableSerializableElement(
            descriptor,
            9,
            childSerializers[9],
            value.rentacarCharges
        )
        output.encodeNullableSerializableElement(
            descriptor,
            10,
            childSerializers[10],
            value.adjCharges
        )
        output.encodeNullableSerializableElement(
            descriptor,
            11,
            childSerializers[11],
            value.cancelCharges
        )
        output.encodeNullableSerializableElement(
            descriptor,
            12,
            moneySerializer,
            value.depositCharge
        )
        output.encodeNullableSerializableElement(
            descriptor,
            13,
            moneySerializer,
            value.totalCancelCharge
        )
        // totalCharge is written as given in value, not recomputed from the charges above.
        output.encodeNullableSerializableElement(
            descriptor,
            14,
            moneySerializer,
            value.totalCharge
        )
        // Closes the structure opened at the top of serialize; nothing may be encoded after it.
        output.endStructure(descriptor)
    }
}
