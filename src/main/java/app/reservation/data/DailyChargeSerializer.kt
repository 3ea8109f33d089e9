/*
 * Converts DailyCharge to and from a five-element structure by hand, in the way a generated
 * kotlinx serializer does. The descriptor fixes each element's name and index. deserialize,
 * serialize and childSerializers all rely on those same indices, so adding or reordering an
 * element means changing all four together. While decoding, a bitmask records which elements
 * appeared, and decoding fails unless all five did; each value may still be null.
 */
package app.reservation.data

import java.time.LocalDate
import jp.co.valvilio.travel.andro.common.datetime.serializer.LocalDateSerializer
import jp.co.valvilio.travel.andro.currency.Money
import jp.co.valvilio.travel.andro.currency.serializer.MoneyAsDoubleSerializer
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.SerializationException
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer

@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
public object DailyChargeSerializer : GeneratedSerializer<DailyCharge> {
    /**
     * Element indices follow declaration order: stayDate 0, mealInfo 1, total 2, chargeFlag 3,
     * stayCharge 4. Bit n of the decode mask belongs to index n, so all five present gives 0x1f.
     */
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor(
        "jp.co.valvilio.travel.andro.reservation.data.ReservationDetail.Body.DailyCharge"
    ) {
        element("stayDate", LocalDateSerializer.nullable.descriptor)
        element("mealInfo", ListSerializer(MealInfo.serializer()).nullable.descriptor)
        element("total", MoneyAsDoubleSerializer.nullable.descriptor)
        element("chargeFlag", Int.serializer().nullable.descriptor)
        element("stayCharge", Int.serializer().nullable.descriptor)
    }

    override fun deserialize(decoder: Decoder): DailyCharge {
        val composite = decoder.beginStructure(descriptor)
        // Bitmask of elements read so far: decoding the element at index n sets bit 1 shl n.
        var seen = 0
        var stayDate: LocalDate? = null
        var mealInfo: List<MealInfo>? = null
        var total: Money? = null
        var chargeFlag: Int? = null
        var stayCharge: Int? = null
        // The loop ends only when the decoder reports DECODE_DONE.
        var reading = true
        while (reading) {
            // Elements may arrive in any order. A repeated element is decoded again and sets its
            // bit again, with no error raised here.
            when (val index = composite.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> reading = false
                0 -> {
                    stayDate = composite.decodeNullableSerializableElement(descriptor, 0, LocalDateSerializer, stayDate)
                    seen = seen or 1
                }
                1 -> {
                    mealInfo = composite.decodeNullableSerializableElement(
                        descriptor, 1, ListSerializer(MealInfo.serializer()), mealInfo
                    )
                    seen = seen or 2
                }
                2 -> {
                    total = composite.decodeNullableSerializableElement(descriptor, 2, MoneyAsDoubleSerializer, total)
                    seen = seen or 4
                }
                3 -> {
                    chargeFlag = composite.decodeNullableSerializableElement(descriptor, 3, Int.serializer(), chargeFlag)
                    seen = seen or 8
                }
                4 -> {
                    stayCharge = composite.decodeNullableSerializableElement(descriptor, 4, Int.serializer(), stayCharge)
                    seen = seen or 0x10
                }
                else -> throw SerializationException("An unknown field for index $index")
            }
        }
        // The structure is closed before the required-element check, so a missing element is
        // reported only after the whole object has been consumed.
        composite.endStructure(descriptor)
        // Every element is required, even when its value is null.
        if ((seen and 0x1f) != 0x1f) {
            // Collects the names of elements whose bit is still clear. Example: input holding only
            // stayDate and total gives seen = 1 or 4 = 5. Since 5 and 0x1f is 5, not 31, the check
            // fails, and indices 1, 3 and 4 have clear bits, so the exception names mealInfo,
            // chargeFlag and stayCharge.
            throw MissingFieldException(
                (0 until descriptor.elementsCount)
                    .filter { (seen and (1 shl it)) == 0 }
                    .map { descriptor.getElementName(it) },
                descriptor.serialName
            )
        }
        return DailyCharge(stayDate, mealInfo, total, chargeFlag, stayCharge)
    }

    /**
     * Gives the same serializers, in the same index order, as the descriptor's elements.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        LocalDateSerializer.nullable,
        ListSerializer(MealInfo.serializer()).nullable,
        MoneyAsDoubleSerializer.nullable,
        Int.serializer().nullable,
        Int.serializer().nullable
    )

    /**
     * Hands all five elements to the encoder in index order, null values included, so every
     * element is written each time.
     */
    override fun serialize(encoder: Encoder, value: DailyCharge) {
        val composite = encoder.beginStructure(descriptor)
        composite.encodeNullableSerializableElement(descriptor, 0, LocalDateSerializer, value.stayDate)
        composite.encodeNullableSerializableElement(descriptor, 1, ListSerializer(MealInfo.serializer()), value.mealInfo)
        composite.encodeNullableSerializableElement(descriptor, 2, MoneyAsDoubleSerializer, value.total)
        composite.encodeNullableSerializableElement(descriptor, 3, Int.serializer(), value.chargeFlag)
        composite.encodeNullableSerializableElement(descriptor, 4, Int.serializer(), value.stayCharge)
        composite.endStructure(descriptor)
    }
}
