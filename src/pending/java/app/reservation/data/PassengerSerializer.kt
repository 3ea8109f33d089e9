/*
 * Converts Passenger to and from a four-element structure: nullable departure and arrival
 * date-times, then nullable departurePlace and arrivalPlace held as LoadingState values. serialize
 * writes all four through the nullable path in index order. deserialize takes them in any order,
 * keeps the last value for each index, sets one mask bit per index seen and passes the mask and
 * the values to the Passenger constructor.
 */
package app.reservation.data

import java.time.LocalDateTime
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable

@OptIn(InternalSerializationApi::class)
object PassengerSerializer : GeneratedSerializer<Passenger> {
	override val descriptor: SerialDescriptor
	init {
		val distinct0 = PluginGeneratedSerialDescriptor("jp.co.valvilio.travel.andro.reservation.data.Passenger", this, 4)
		distinct0.addElement("departureDate", false)
		distinct0.addElement("arrivalDate", false)
		distinct0.addElement("departurePlace", false)
		distinct0.addElement("arrivalPlace", false)
		descriptor = distinct0
	}

	/**
	 * Every element is nullable, so each entry carries .nullable, and the order matches indexes 0
	 * to 3.
	 */
	override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
		LocalDateTimeSerializer.nullable,
		LocalDateTimeSerializer.nullable,
		LoadingStateSerializer.nullable,
		LoadingStateSerializer.nullable
	)

	override fun serialize(encoder: Encoder, value: Passenger) {
		@Suppress("NAME_SHADOWING") val encoder = encoder.beginStructure(descriptor)
		encoder.encodeNullableSerializableElement(descriptor, 0, LocalDateTimeSerializer, value.departureDate)
		encoder.encodeNullableSerializableElement(descriptor, 1, LocalDateTimeSerializer, value.arrivalDate)
		// departurePlace and arrivalPlace are LoadingState values, so they go through
		// LoadingStateSerializer.
		encoder.encodeNullableSerializableElement(descriptor, 2, LoadingStateSerializer, value.departurePlace)
		encoder.encodeNullableSerializableElement(descriptor, 3, LoadingStateSerializer, value.arrivalPlace)
		encoder.endStructure(descriptor)
	}

	override fun deserialize(decoder: Decoder): Passenger {
		// Bits 0x1, 0x2, 0x4 and 0x8 map to indexes 0 to 3; an input with only the two dates gives
		// seen0 = 0x3.
		var seen0 = 0
		val localDesc = descriptor
		@Suppress("NAME_SHADOWING") var decoder = decoder.beginStructure(localDesc)
		var local0: LocalDateTime? = null
		var local1: LocalDateTime? = null
		var local2: LoadingState? = null
		var local3: LoadingState? = null
		var input = true
		while (input) {
			when (val index = decoder.decodeElementIndex(localDesc)) {
				-1 -> input = false
				0 -> {
					// Because a decoded date-time may itself be null, a null local0 does not show
					// whether index 0 was present; only bit 0x1 of seen0 does.
					local0 = decoder.decodeNullableSerializableElement(localDesc, 0, LocalDateTimeSerializer, local0)
					seen0 = seen0 or 0x1

				}
				1 -> {
					local1 = decoder.decodeNullableSerializableElement(localDesc, 1, LocalDateTimeSerializer, local1)
					seen0 = seen0 or 0x2

				}
				2 -> {
					local2 = decoder.decodeNullableSerializableElement(localDesc, 2, LoadingStateSerializer, local2)
					seen0 = seen0 or 0x4

				}
				3 -> {
					local3 = decoder.decodeNullableSerializableElement(localDesc, 3, LoadingStateSerializer, local3)
					seen0 = seen0 or 0x8

				}
				else -> throw UnknownFieldException(index)
			}
		}

		decoder.endStructure(localDesc)
		// Values reach the constructor in index order, after the mask.
		return Passenger(seen0, local0, local1, local2, local3)
	}
}
