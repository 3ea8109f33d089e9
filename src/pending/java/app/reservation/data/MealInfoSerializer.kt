/*
 * Converts MealInfo to and from a structured encoding as nine required elements, each of which may
 * be null. These are a genre string, then for dinner and for breakfast a string, a count, a charge
 * and a selection number. Charges go through MoneyAsDoubleSerializer and integers through
 * IntSerializer. Decoding collects elements in any order, sets one bit per index and throws unless
 * all nine keys were present; encoding writes the nine in index order.
 */
package app.reservation.data

import jp.co.valvilio.travel.andro.currency.Money
import jp.co.valvilio.travel.andro.currency.serializer.MoneyAsDoubleSerializer

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.IntSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer
import kotlinx.serialization.internal.throwMissingFieldException

/**
 * The descriptor, childSerializers, the deserialize branches, the serialize calls and the 0x1ff
 * mask all share indices 0 to 8, so they must change together.
 */
@OptIn(InternalSerializationApi::class)
object MealInfoSerializer : GeneratedSerializer<MealInfo> {
    /**
     * The count 9 must equal the number of addElement calls, whose order gives the indices. Dinner
     * occupies 1 to 4 and breakfast 5 to 8, in the same layout.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor(
            "jp.co.valvilio.travel.andro.reservation.data.ReservationDetail.Body.MealInfo",
            this, 9
        ).apply {
            // Every element is added with optional set to false, so a key absent from the input
            // fails decoding even though every value may be null.
            addElement("genre", false)
            addElement("dinner", false)
            addElement("dinnerNum", false)
            addElement("dinnerCharge", false)
            addElement("dinnerSelect", false)
            addElement("breakfast", false)
            addElement("breakfastNum", false)
            addElement("breakfastCharge", false)
            addElement("breakfastSelect", false)
        }

    /**
     * Nullable serializers in descriptor index order: 3 and 7 are the money charges, and 2, 4, 6
     * and 8 are the integers.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        val stringSerializer = StringSerializer
        val intSerializer = IntSerializer
        return arrayOf(stringSerializer.nullable, stringSerializer.nullable,
            intSerializer.nullable,
            MoneyAsDoubleSerializer.nullable,
            intSerializer.nullable, stringSerializer.nullable,
            intSerializer.nullable,
            MoneyAsDoubleSerializer.nullable,
            intSerializer.nullable
        )
    }

    override fun deserialize(decoder: Decoder): MealInfo {

        val decoder2 = decoder.beginStructure(descriptor)
        var genre: String? = null
        var dinner: String? = null
        var dinnerNum: Int? = null
        var dinnerCharge: Money? = null
        var dinnerSelect: Int? = null
        var breakfast: String? = null
        var breakfastNum: Int? = null
        var breakfastCharge: Money? = null
        var breakfastSelect: Int? = null
        // Bit i records element i; all nine present gives 0x1ff.
        var seenFields = 0
        loop@ while (true) {
            // -1 marks the end of the structure, and any index outside 0 to 8 raises
            // UnknownFieldException.
            val decodedIndex = decoder2.decodeElementIndex(descriptor)
            when (decodedIndex) {
                -1 -> break@loop
                // The bit is set even when the value read is null, so an explicit null satisfies
                // the required-key check while a missing key does not.
                0 -> {
                    genre =
                        decoder2.decodeNullableSerializableElement(descriptor, decodedIndex, StringSerializer, genre)
                    seenFields = seenFields or 0x1
                }
                1 -> {
                    dinner =
                        decoder2.decodeNullableSerializableElement(descriptor, decodedIndex, StringSerializer,
                            dinner
                        )
                    seenFields = seenFields or 0x2
                }
                2 -> {
                    dinnerNum = decoder2.decodeNullableSerializableElement(
                        descriptor, decodedIndex,
                        IntSerializer, dinnerNum
                    )
                    seenFields = seenFields or 0x4
                }
                3 -> {
                    // Charges are read by MoneyAsDoubleSerializer, the same serializer that writes
                    // them, so a Money value must arrive in the form that serializer produces.
                    dinnerCharge = decoder2.decodeNullableSerializableElement(
                        descriptor,
                        decodedIndex,
                        MoneyAsDoubleSerializer, dinnerCharge
                    )
                    seenFields = seenFields or 0x8
                }
                4 -> {
                    dinnerSelect = decoder2.decodeNullableSerializableElement(
                        descriptor,
                        decodedIndex,
                        IntSerializer, dinnerSelect
                    )
                    seenFields = seenFields or 0x10
                }
                5 -> {
                    breakfast =
                        decoder2.decodeNullableSerializableElement(descriptor, decodedIndex, StringSerializer,
                            breakfast
                        )
                    seenFields = seenFields or 0x20
                }
                6 -> {
                    breakfastNum = decoder2.decodeNullableSerializableElement(
                        descriptor,
                        decodedIndex,
                        IntSerializer, breakfastNum
                    )
                    seenFields = seenFields or 0x40
                }
                7 -> {
                    breakfastCharge = decoder2.decodeNullableSerializableElement(
                        descriptor,
                        decodedIndex,
                        MoneyAsDoubleSerializer, breakfastCharge
                    )
                    seenFields = seenFields or 0x80
                }
                8 -> {
                    breakfastSelect = decoder2.decodeNullableSerializableElement(
                        descriptor,
                        decodedIndex,
                        IntSerializer, breakfastSelect
                    )
                    seenFields = seenFields or 0x100
                }
                else -> throw UnknownFieldException(decodedIndex)
            }
        }
        // The structure is closed before validation, so the entire object is read before a missing
        // key is reported.
        decoder2.endStructure(descriptor)
        // Every element is required.
        if ((seenFields and 0x1ff) != 0x1ff) {
            // Example: an input with breakfastSelect absent leaves bit 0x100 clear, giving 0x0ff.
            // Since 0x0ff and 0x1ff is 0x0ff, not 0x1ff, this throws and names the missing
            // element.
            throwMissingFieldException(seenFields, 0x1ff, descriptor)
        }
        // Values are passed positionally in descriptor order, so this list must follow MealInfo's
        // constructor parameter order. Any element read as null stays null.
        return MealInfo(
            genre as String?,
            dinner as String?,
            dinnerNum as Int?, dinnerCharge as Money?,
            dinnerSelect as Int?, breakfast as String?,
            breakfastNum as Int?, breakfastCharge as Money?,
            breakfastSelect as Int?
        )
    }

    /**
     * Writes the nine elements in index order through the nullable path, with the same serializers
     * deserialize uses. Null values are passed to the encoder rather than dropped here.
     */
    override fun serialize(encoder: Encoder, value: MealInfo) {

        val desc = descriptor
        val beginStructure = encoder.beginStructure(desc)
        val stringSerializer = StringSerializer
        val intSerializer = IntSerializer
        beginStructure.encodeNullableSerializableElement(desc, 0, stringSerializer, value.genre)
        beginStructure.encodeNullableSerializableElement(desc, 1, stringSerializer, value.dinner)
        beginStructure.encodeNullableSerializableElement(desc, 2, intSerializer, value.dinnerNum)
        beginStructure.encodeNullableSerializableElement(desc, 3, MoneyAsDoubleSerializer, value.dinnerCharge)
        beginStructure.encodeNullableSerializableElement(desc, 4, intSerializer, value.dinnerSelect)
        beginStructure.encodeNullableSerializableElement(desc, 5, stringSerializer, value.breakfast)
        beginStructure.encodeNullableSerializableElement(desc, 6, intSerializer, value.breakfastNum)
        beginStructure.encodeNullableSerializableElement(desc, 7, MoneyAsDoubleSerializer,
            value.breakfastCharge
        )
        beginStructure.encodeNullableSerializableElement(desc, 8, intSerializer, value.breakfastSelect)
        beginStructure.endStructure(desc)
    }
}
