/*
 * Encodes MealCharges as an eleven-element structure. For adults, children and infants in turn it
 * holds a meal name, a charge through MoneyAsDoubleSerializer and a count, followed by a date-time
 * and a meal type. Every value is nullable, but decoding still requires every key to be present,
 * tracking arrivals in a bit set that must fill all eleven low bits. Decoded locals are filled by
 * element index in whatever order the decoder yields them, then passed to the constructor in index
 * order. Encoding writes all eleven elements in that same order, nulls included.
 */
@file:OptIn(InternalSerializationApi::class)

package app.reservation.data

import java.time.LocalDateTime
import jp.co.valvilio.travel.andro.common.datetime.serializer.LocalDateTimeSerializer
import jp.co.valvilio.travel.andro.currency.Money
import jp.co.valvilio.travel.andro.currency.serializer.MoneyAsDoubleSerializer
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

internal object MealChargesSerializer : GeneratedSerializer<MealCharges> {
    /**
     * Indices 0 to 2 are the adult group, 3 to 5 the child group, 6 to 8 the infant group, 9 the
     * date and 10 the meal type. The decode branches, the mask and the encode calls all rely on
     * this numbering.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("jp.co.valvilio.travel.andro.reservation.data.MealCharges", this, 11)
            .apply {
                addElement("adultMeal", false)
                addElement("adultMealCharge", false)
                addElement("adultMealNum", false)
                addElement("childMeal", false)
                addElement("childMealCharge", false)
                addElement("childMealNum", false)
                addElement("infantMeal", false)
                addElement("infantMealCharge", false)
                addElement("infantMealNum", false)
                addElement("date", false)
                addElement("mealType", false)
            }

    /**
     * Entry order must track the descriptor indices. Each entry is nullable, so a key that is
     * present may still carry null.
     */
    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(
            String.serializer().nullable,
            MoneyAsDoubleSerializer.nullable,
            Int.serializer().nullable,
            String.serializer().nullable,
            MoneyAsDoubleSerializer.nullable,
            Int.serializer().nullable,
            String.serializer().nullable,
            MoneyAsDoubleSerializer.nullable,
            Int.serializer().nullable,
            LocalDateTimeSerializer.nullable,
            String.serializer().nullable
        )

    @Suppress("MagicNumber")
    override fun deserialize(decoder: Decoder): MealCharges {
        val structure = decoder.beginStructure(descriptor)
        // Locals are declared as charge, count, name for each group, unlike the index order. Only
        // the when branches decide which index fills which local.
        var loop = true
        var adultMealCharge: Money? = null
        var adultMealNum: Int? = null
        var adultMeal: String? = null
        var childMealCharge: Money? = null
        var childMealNum: Int? = null
        var childMeal: String? = null
        var infantMealCharge: Money? = null
        var infantMealNum: Int? = null
        var infantMeal: String? = null
        var date: LocalDateTime? = null
        var mealType: String? = null
        // Bit set of the elements read, to report missing required fields
        var seen = 0
        while (loop) {
            val i = structure.decodeElementIndex(descriptor)
            // Index i sets bit 1 shl i, so mealType at index 10 sets 0x400.
            if (i >= 0) seen = seen or (1 shl i)
            when (i) {
                -1 -> loop = false
                0 -> adultMeal = structure.decodeNullableSerializableElement(descriptor, i, String.serializer(), adultMeal)
                1 -> adultMealCharge =
                    structure.decodeNullableSerializableElement(descriptor, i, MoneyAsDoubleSerializer, adultMealCharge)

                2 -> adultMealNum = structure.decodeNullableSerializableElement(descriptor, i, Int.serializer(), adultMealNum)
                3 -> childMeal = structure.decodeNullableSerializableElement(descriptor, i, String.serializer(), childMeal)
                4 -> childMealCharge =
                    structure.decodeNullableSerializableElement(descriptor, i, MoneyAsDoubleSerializer, childMealCharge)

                5 -> childMealNum = structure.decodeNullableSerializableElement(descriptor, i, Int.serializer(), childMealNum)
                6 -> infantMeal = structure.decodeNullableSerializableElement(descriptor, i, String.serializer(), infantMeal)
                7 -> infantMealCharge =
                    structure.decodeNullableSerializableElement(descriptor, i, MoneyAsDoubleSerializer, infantMealCharge)

                8 -> infantMealNum = structure.decodeNullableSerializableElement(descriptor, i, Int.serializer(), infantMealNum)
                // The date element is a LocalDateTime rather than a bare date, and it may be null.
                9 -> date =
                    structure.decodeNullableSerializableElement(descriptor, i, LocalDateTimeSerializer, date)

                10 -> mealType = structure.decodeNullableSerializableElement(descriptor, i, String.serializer(), mealType)
                else -> throw UnknownFieldException(i)
            }
        }
        structure.endStructure(descriptor)
        // 0x7ff is eleven set bits, or 2047. Input lacking mealType leaves seen at 0x3ff and
        // throws, even when every other value is null.
        if ((seen and 0x7ff) != 0x7ff) throwMissingFieldException(seen, 0x7ff, descriptor)
        // Arguments are positional and several share a type. Swapping adultMeal and childMeal
        // here, or reordering the constructor, would still compile but mix up the values.
        return MealCharges(
            adultMeal,
            adultMealCharge,
            adultMealNum,
            childMeal,
            childMealCharge,
            childMealNum,
            infantMeal,
            infantMealCharge,
            infantMealNum,
            date,
            mealType
        )
    }

    /**
     * Every element is written through the nullable path in index order, matching the numbering
     * that decode expects.
     */
    override fun serialize(encoder: Encoder, value: MealCharges) {
        val structure = encoder.beginStructure(descriptor)
        structure.encodeNullableSerializableElement(descriptor, 0, String.serializer(), value.adultMeal)
        structure.encodeNullableSerializableElement(descriptor, 1, MoneyAsDoubleSerializer, value.adultMealCharge)
        structure.encodeNullableSerializableElement(descriptor, 2, Int.serializer(), value.adultMealNum)
        structure.encodeNullableSerializableElement(descriptor, 3, String.serializer(), value.childMeal)
        structure.encodeNullableSerializableElement(descriptor, 4, MoneyAsDoubleSerializer, value.childMealCharge)
        structure.encodeNullableSerializableElement(descriptor, 5, Int.serializer(), value.childMealNum)
        structure.encodeNullableSerializableElement(descriptor, 6, String.serializer(), value.infantMeal)
        structure.encodeNullableSerializableElement(descriptor, 7, MoneyAsDoubleSerializer, value.infantMealCharge)
        structure.encodeNullableSerializableElement(descriptor, 8, Int.serializer(), value.infantMealNum)
        structure.encodeNullableSerializableElement(descriptor, 9, LocalDateTimeSerializer, value.date)
        structure.encodeNullableSerializableElement(descriptor, 10, String.serializer(), value.mealType)
        structure.endStructure(descriptor)
    }
}
