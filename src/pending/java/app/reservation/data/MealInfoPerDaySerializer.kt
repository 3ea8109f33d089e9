/*
 * Serializes MealInfoPerDay as a structure with two elements, "meals" and "stayDate", each
 * nullable in value but required as a key. Decoding accepts the elements in whatever order the
 * input gives them, sets bit 1 for meals and bit 2 for stayDate, and fails after the structure
 * ends unless both bits are set. Encoding always writes both elements in index order. Dates go
 * through LocalDateTimeSerializer, while meals use the first serializer that MealInfoPerDay itself
 * supplies.
 */
package app.reservation.data

import java.time.LocalDateTime
import jp.co.valvilio.travel.andro.common.datetime.serializer.LocalDateTimeSerializer
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class)
object MealInfoPerDaySerializer : GeneratedSerializer<MealInfoPerDay> {
	override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("jp.co.valvilio.travel.andro.reservation.data.ReservationDetail.Body.Booking.MealInfoPerDay", this, 2).apply {
		addElement("meals", false)
		addElement("stayDate", false)
	}

	/**
	 * The array order must match the element indices, 0 for meals and 1 for stayDate, and both
	 * entries are wrapped as nullable.
	 */
	override fun childSerializers(): Array<KSerializer<*>> = arrayOf(MealInfoPerDay.serializers()[0].nullable, LocalDateTimeSerializer.nullable)

	override fun deserialize(decoder: Decoder): MealInfoPerDay {
		val compositeDecoder = decoder.beginStructure(descriptor)
		val serializers = MealInfoPerDay.serializers()
		var decodeDone = false
		var bitMask0 = 0
		var local0: List<Meal>? = null
		var local1: LocalDateTime? = null
		while (!decodeDone) {
			when (val index = compositeDecoder.decodeElementIndex(descriptor)) {
				CompositeDecoder.DECODE_DONE -> decodeDone = true
				0 -> {
					// Passing the earlier value lets a repeated meals key be decoded again; the
					// bit is set even when the value is null.
					local0 = compositeDecoder.decodeNullableSerializableElement(descriptor = descriptor, index = 0, deserializer = serializers[0], previousValue = local0)
					bitMask0 = bitMask0 or 1
				}
				1 -> {
					// This element uses LocalDateTimeSerializer directly rather than the shared
					// serializer array; decodeNullableSerializableElement handles a null value
					// itself.
					local1 = compositeDecoder.decodeNullableSerializableElement(descriptor = descriptor, index = 1, deserializer = LocalDateTimeSerializer, previousValue = local1)
					bitMask0 = bitMask0 or 2
				}
				else -> throw UnknownFieldException(index)
			}
		}
		// The whole object is consumed before the check; with only stayDate present the mask is 2,
		// and 2 and 3 is 2, not 3, so the missing-field error is thrown.
		compositeDecoder.endStructure(descriptor)
		// Both elements are required
		if (3 != (bitMask0 and 3)) throwMissingFieldException(bitMask0, 3, descriptor)
		return MealInfoPerDay(meals = local0, stayDate = local1)
	}

	override fun serialize(encoder: Encoder, value: MealInfoPerDay) {
		val compositeEncoder = encoder.beginStructure(descriptor)
		compositeEncoder.encodeNullableSerializableElement(descriptor, 0, MealInfoPerDay.serializers()[0], value.meals)
		compositeEncoder.encodeNullableSerializableElement(descriptor, 1, LocalDateTimeSerializer, value.stayDate)
		compositeEncoder.endStructure(descriptor)
	}
}
