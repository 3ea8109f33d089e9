/*
 * Converts DefaultHotelItinerary to and from a five-element structure: an optional Media value,
 * then check-in and check-out dates and times written through the date and time serializers.
 * serialize writes all five elements in index order. deserialize accepts them in any order, keeps
 * the last value decoded for each index and records which indexes arrived in a five-bit mask. Both
 * directions depend on the index layout fixed by the descriptor in init.
 */
package app.reservation.data

import java.time.LocalDate
import java.time.LocalTime
import jp.co.valvilio.travel.andro.common.datetime.serializer.LocalDateSerializer
import jp.co.valvilio.travel.andro.common.datetime.serializer.LocalTimeSerializer
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.UnknownFieldException

@OptIn(InternalSerializationApi::class)
object DefaultHotelItinerarySerializer : GeneratedSerializer<DefaultHotelItinerary> {
	override val descriptor: SerialDescriptor
	init {
		// The element count 5 passed here must equal the number of addElement calls below, and
		// their order defines the indexes used everywhere else.
		val distinct0 = PluginGeneratedSerialDescriptor("jp.co.valvilio.travel.andro.reservation.data.BaseItinerary.HotelItinerary.DefaultHotelItinerary", this, 5)
		distinct0.addElement("media", false)
		distinct0.addElement("checkInDate", false)
		distinct0.addElement("checkInTime", false)
		distinct0.addElement("checkOutDate", false)
		distinct0.addElement("checkOutTime", false)
		descriptor = distinct0
	}

	/**
	 * Only media is wrapped as nullable; the four date and time entries match the non-null encode
	 * and decode calls.
	 */
	override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
		MediaSerializer.nullable,
		LocalDateSerializer,
		LocalTimeSerializer,
		LocalDateSerializer,
		LocalTimeSerializer
	)

	override fun serialize(encoder: Encoder, value: DefaultHotelItinerary) {
		@Suppress("NAME_SHADOWING") val encoder = encoder.beginStructure(descriptor)
		// A null media goes through the nullable path, so the format decides how to write it; the
		// four date and time fields below are required non-null values.
		encoder.encodeNullableSerializableElement(descriptor, 0, MediaSerializer, value.media)
		encoder.encodeSerializableElement(descriptor, 1, LocalDateSerializer, value.checkInDate)
		encoder.encodeSerializableElement(descriptor, 2, LocalTimeSerializer, value.checkInTime)
		encoder.encodeSerializableElement(descriptor, 3, LocalDateSerializer, value.checkOutDate)
		encoder.encodeSerializableElement(descriptor, 4, LocalTimeSerializer, value.checkOutTime)
		encoder.endStructure(descriptor)
	}

	override fun deserialize(decoder: Decoder): DefaultHotelItinerary {
		// Bits 0x1 through 0x10 map to indexes 0 through 4; a complete input yields seen0 = 0x1F
		// (31), and one lacking only checkOutTime yields 0xF (15).
		var seen0 = 0
		val localDesc = descriptor
		@Suppress("NAME_SHADOWING") var decoder = decoder.beginStructure(localDesc)
		// These locals start null and stay null when their index never appears, so the mask, not
		// the value, shows what was read.
		var local0: Media? = null
		var local1: LocalDate? = null
		var local2: LocalTime? = null
		var local3: LocalDate? = null
		var local4: LocalTime? = null
		var input = true
		while (input) {
			when (val index = decoder.decodeElementIndex(localDesc)) {
				-1 -> input = false
				0 -> {
					local0 = decoder.decodeNullableSerializableElement(localDesc, 0, MediaSerializer, local0)
					seen0 = seen0 or 0x1

				}
				1 -> {
					local1 = decoder.decodeSerializableElement(localDesc, 1, LocalDateSerializer, local1)
					seen0 = seen0 or 0x2

				}
				2 -> {
					local2 = decoder.decodeSerializableElement(localDesc, 2, LocalTimeSerializer, local2)
					seen0 = seen0 or 0x4

				}
				3 -> {
					local3 = decoder.decodeSerializableElement(localDesc, 3, LocalDateSerializer, local3)
					seen0 = seen0 or 0x8

				}
				4 -> {
					local4 = decoder.decodeSerializableElement(localDesc, 4, LocalTimeSerializer, local4)
					seen0 = seen0 or 0x10

				}
				else -> throw UnknownFieldException(index)
			}
		}

		decoder.endStructure(localDesc)
		// Arguments follow the element indexes, with the mask first.
		return DefaultHotelItinerary(seen0, local0, local1, local2, local3, local4)
	}
}
