/*
 * Encodes and decodes ReviewReservation as an eleven-element structure in which every value may be
 * null but every key must be present. deserialize reads elements in the order the decoder reports
 * them. It hands dates to LocalDateSerializer and the nested plan and room objects to their own
 * serializers, and records each element seen as one bit of an eleven-bit mask. Only a full mask of
 * 0x7ff lets it call the constructor, passing each decoded value, nulls included, straight
 * through. serialize writes the eleven elements in index order, so the descriptor,
 * childSerializers and both methods must keep the same index for each property.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package review.responses

import java.time.LocalDate

import jp.co.valvilio.travel.andro.common.datetime.serializer.LocalDateSerializer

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
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class)
object ReviewReservationSerializer : GeneratedSerializer<ReviewReservation> {
    /**
     * 11 is the element count. The addElement calls below define indices 0 to 10 in this order,
     * and both the when branches and the serialize calls rely on it.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("jp.co.valvilio.travel.andro.review.common.data.responses.ReviewReservation", this
        , 11)
            .apply {
                addElement("reservationId", isOptional = false)
                addElement("checkInDate", isOptional = false)
                addElement("checkOutDate", isOptional = false)
                addElement("plan", isOptional = false)
                addElement("item", isOptional = false)
                addElement("isDinnerIncluded", isOptional = false)
                addElement("isBreakfastIncluded", isOptional = false)
                addElement("adultCount", isOptional = false)
                addElement("childCount", isOptional = false)
                addElement("maleGuestCount", isOptional = false)
                addElement("femaleGuestCount", isOptional = false)
            }

    /**
     * Every entry is nullable, so an encoded null is accepted for any element. The plan and item
     * entries reuse the nested serializers, whose own required-key rules still apply inside a
     * non-null object.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        String.serializer().nullable,
        LocalDateSerializer.nullable,
        LocalDateSerializer.nullable,
        ReviewReservationPlanInfoSerializer.nullable,
        ReviewReservationRoomInfoSerializer.nullable,
        Boolean.serializer().nullable,
        Boolean.serializer().nullable,
        Int.serializer().nullable,
        Int.serializer().nullable,
        Int.serializer().nullable,
        Int.serializer().nullable,
    )

    /**
     * Nested objects fail as a whole: a non-null plan or item lacking any of its four keys makes
     * the nested serializer throw, which aborts this decode as well.
     */
    override fun deserialize(decoder: Decoder): ReviewReservation {
        val decoder = decoder.beginStructure(descriptor)
        var localvar_reservationId:String? = null
        var localvar_checkInDate: LocalDate? = null
        var localvar_checkOutDate: LocalDate? = null
        var localvar_plan: ReviewReservationPlanInfo? = null
        var localvar_item: ReviewReservationRoomInfo? = null
        var localvar_isDinnerIncluded: Boolean? = null
        var localvar_isBreakfastIncluded: Boolean? = null
        var localvar_adultCount: Int? = null
        var localvar_childCount: Int? = null
        var localvar_maleGuestCount: Int? = null
        var localvar_femaleGuestCount: Int? = null
        // Bit n, from 0x1 up to 0x400, is set when element n is read. All eleven bits give 0x7ff,
        // which is 2047.
        var localFlags = 0
        
        loop@ while (true) {
            when (val index = decoder.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> break@loop
                0 -> {
                    // Each branch passes the value gathered so far for its element and then sets
                    // the bit, even when the decoded value is null.
                    localvar_reservationId = decoder.decodeNullableSerializableElement<String>(descriptor, index, String.serializer(), localvar_reservationId) 
                    localFlags = localFlags or 0x1
                }
                1 -> {
                    localvar_checkInDate = decoder.decodeNullableSerializableElement<LocalDate>(descriptor, index, LocalDateSerializer, localvar_checkInDate) 
                    localFlags = localFlags or 0x2
                }
                2 -> {
                    localvar_checkOutDate = decoder.decodeNullableSerializableElement<LocalDate>(descriptor, index, LocalDateSerializer, localvar_checkOutDate) 
                    localFlags = localFlags or 0x4
                }
                3 -> {
                    // The nested serializer runs its own loop and flag check inside this element
                    // before control returns here.
                    localvar_plan = decoder.decodeNullableSerializableElement<ReviewReservationPlanInfo>(descriptor, index, ReviewReservationPlanInfoSerializer, localvar_plan) 
                    localFlags = localFlags or 0x8
                }
                4 -> {
                    localvar_item = decoder.decodeNullableSerializableElement<ReviewReservationRoomInfo>(descriptor, index, ReviewReservationRoomInfoSerializer, localvar_item) 
                    localFlags = localFlags or 0x10
                }
                5 -> {
                    localvar_isDinnerIncluded = decoder.decodeNullableSerializableElement<Boolean>(descriptor, index, Boolean.serializer(), localvar_isDinnerIncluded) 
                    localFlags = localFlags or 0x20
                }
                6 -> {
                    localvar_isBreakfastIncluded = decoder.decodeNullableSerializableElement<Boolean>(descriptor, index, Boolean.serializer(), localvar_isBreakfastIncluded) 
                    localFlags = localFlags or 0x40
                }
                7 -> {
                    // adultCount is decoded like the other counts, with no fallback to 2.
                    localvar_adultCount = decoder.decodeNullableSerializableElement<Int>(descriptor, index, Int.serializer(), localvar_adultCount) 
                    localFlags = localFlags or 0x80
                }
                8 -> {
                    localvar_childCount = decoder.decodeNullableSerializableElement<Int>(descriptor, index, Int.serializer(), localvar_childCount) 
                    localFlags = localFlags or 0x100
                }
                9 -> {
                    localvar_maleGuestCount = decoder.decodeNullableSerializableElement<Int>(descriptor, index, Int.serializer(), localvar_maleGuestCount) 
                    localFlags = localFlags or 0x200
                }
                10 -> {
                    localvar_femaleGuestCount = decoder.decodeNullableSerializableElement<Int>(descriptor, index, Int.serializer(), localvar_femaleGuestCount) 
                    localFlags = localFlags or 0x400
                }
                else -> throw UnknownFieldException(index)
            }
        }
        decoder.endStructure(descriptor)

        // every element is required
        if ((localFlags and 0x7ff) != 0x7ff) {
            // Example: data missing only femaleGuestCount leaves flags 0x3ff. 0x3ff and 0x7ff
            // gives 0x3ff, not 0x7ff, so this throws before any object is built.
            throwMissingFieldException(localFlags, 0x7ff, descriptor)
        }

        // No !! is needed because every property accepts null. A key present with a null value
        // yields a null property, and adultCount's default of 2 is never reached because a value
        // is always passed.
        return ReviewReservation(
            reservationId = localvar_reservationId,
            checkInDate = localvar_checkInDate,
            checkOutDate = localvar_checkOutDate,
            plan = localvar_plan,
            item = localvar_item,
            isDinnerIncluded = localvar_isDinnerIncluded,
            isBreakfastIncluded = localvar_isBreakfastIncluded,
            adultCount = localvar_adultCount,
            childCount = localvar_childCount,
            maleGuestCount = localvar_maleGuestCount,
            femaleGuestCount = localvar_femaleGuestCount,
            )
    }

    /**
     * Unlike deserialize, no presence check runs here. Every property is written in index order,
     * whatever its value.
     */
    override fun serialize(encoder: Encoder, value: ReviewReservation) {
        val descriptor = descriptor
        val encoder = encoder.beginStructure(descriptor)
        value.let { self ->
            encoder.encodeNullableSerializableElement(descriptor, 0, String.serializer(), self.reservationId)
            encoder.encodeNullableSerializableElement(descriptor, 1, LocalDateSerializer, self.checkInDate)
            encoder.encodeNullableSerializableElement(descriptor, 2, LocalDateSerializer, self.checkOutDate)
            // Plan and item are written through their own serializers as nested structures, or as
            // a null when the property is null.
            encoder.encodeNullableSerializableElement(descriptor, 3, ReviewReservationPlanInfoSerializer, self.plan)
            encoder.encodeNullableSerializableElement(descriptor, 4, ReviewReservationRoomInfoSerializer, self.item)
            encoder.encodeNullableSerializableElement(descriptor, 5, Boolean.serializer(), self.isDinnerIncluded)
            encoder.encodeNullableSerializableElement(descriptor, 6, Boolean.serializer(), self.isBreakfastIncluded)
            encoder.encodeNullableSerializableElement(descriptor, 7, Int.serializer(), self.adultCount)
            encoder.encodeNullableSerializableElement(descriptor, 8, Int.serializer(), self.childCount)
            encoder.encodeNullableSerializableElement(descriptor, 9, Int.serializer(), self.maleGuestCount)
            encoder.encodeNullableSerializableElement(descriptor, 10, Int.serializer(), self.femaleGuestCount)
        }

        encoder.endStructure(descriptor)
    }
}
