/*
 * Reads and writes RentACarCharges by hand, in the form the serialization plugin generates, as a
 * structure with three elements whose values may be null. Each element must still be present in
 * the input, even if it is null: a bit mask tracks which indexes were read, and decoding fails
 * unless all three bits are set. The descriptor, childSerializers and the decode and encode paths
 * all use the same index order: option name, count, then charge, with the charge going through
 * MoneyAsDoubleSerializer.
 */
package app.reservation.data

import jp.co.valvilio.travel.andro.currency.Money
import jp.co.valvilio.travel.andro.currency.serializer.MoneyAsDoubleSerializer
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException
import kotlinx.serialization.UnknownFieldException

@OptIn(InternalSerializationApi::class)
object RentACarChargesSerializer : GeneratedSerializer<RentACarCharges> {
    /**
     * The count 3 must match the number of addElement calls, and the order of those calls sets the
     * indexes 0, 1 and 2. Every element is marked as not optional, which is why each one must be
     * present.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("jp.co.valvilio.travel.andro.reservation.data.RentACarCharges", this, 3).apply {
            addElement(
                "optionName",
                false
            )
            addElement("optionNum", false)
            addElement(
                "optionCharge",
                false
            )
        }

    /**
     * Each serializer is wrapped in nullable to match the nullable field types, and the list stays
     * in index order.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        String.serializer().nullable,
        Int.serializer().nullable,
        MoneyAsDoubleSerializer.nullable
    )

    override fun deserialize(decoder: Decoder): RentACarCharges {
        val compositeDecoder =
            decoder.beginStructure(this.descriptor)
        var reading = true
        // Bit mask of the elements that were read
        var seen = 0
        var optionName: String? = null
        // Holds the optionNum value before the object is built.
        var i: Int? = null
        var optionCharge: Money? = null
        while (reading) {
            when (val decodeElementIndex: Int =
                compositeDecoder.decodeElementIndex(this.descriptor)) {
                -1 -> {
                    reading = false
                }

                0 -> {
                    // The current local is passed in as the previous value, and a null read from
                    // the input still counts as seen.
                    optionName = compositeDecoder.decodeNullableSerializableElement(this.descriptor, 0, String.serializer(), optionName)
                    seen = seen or 1
                }

                1 -> {
                    i = compositeDecoder.decodeNullableSerializableElement(this.descriptor, 1, Int.serializer(), i)
                    seen = seen or 2
                }

                2 -> {
                    optionCharge = compositeDecoder.decodeNullableSerializableElement(this.descriptor, 2, MoneyAsDoubleSerializer, optionCharge)
                    // The three bits have values 1, 2 and 4, so the full mask is 7. For example,
                    // input with only optionName and optionNum gives a mask of 3.
                    seen = seen or 4
                }

                else -> {
                    throw UnknownFieldException(decodeElementIndex)
                }
            }
        }
        compositeDecoder.endStructure(this.descriptor)
        // All three elements are required
        if (seen and 7 != 7) {
            // With a mask of 3, the missing bit 4 makes this report optionCharge as missing.
            throwMissingFieldException(seen, 7, this.descriptor)
        }
        // The arguments are positional and follow the descriptor's order of name, count, charge.
        return RentACarCharges(optionName, i, optionCharge)
    }

    /**
     * Passes all three values to the encoder in index order, nulls included. Whether a null is
     * written is left to the encoder, not decided here.
     */
    override fun serialize(
        encoder: Encoder,
        value: RentACarCharges
    ) {
        val compositeEncoder =
            encoder.beginStructure(this.descriptor)
        compositeEncoder.encodeNullableSerializableElement(
            this.descriptor,
            0,
            String.serializer(),
            value.optionName
        )
        compositeEncoder.encodeNullableSerializableElement(
            this.descriptor,
            1,
            Int.serializer(),
            value.optionNum
        )
        compositeEncoder.encodeNullableSerializableElement(
            this.descriptor,
            2,
            MoneyAsDoubleSerializer,
            value.optionCharge
        )
        compositeEncoder.endStructure(this.descriptor)
    }
}
