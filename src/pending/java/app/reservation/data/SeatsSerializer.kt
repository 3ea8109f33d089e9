/*
 * Serializes Seat as a seven-element structure. serialize writes each field by index through a
 * nullable serializer, and childSerializers lists the same serializers in descriptor order.
 * deserialize reads elements by index, records each one it saw as a bit in a mask, and builds the
 * Seat from that mask and the values. Index positions tie the descriptor, the encode calls,
 * childSerializers and the when branches together, so all of them change together.
 */
package app.reservation.data

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
object SeatsSerializer : GeneratedSerializer<Seat> {
	/**
	 * The count 7 must match the seven addElement calls. Each call's position is the index used by
	 * serialize and deserialize.
	 */
	override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("jp.co.valvilio.travel.andro.reservation.data.Seats", this, 7).also {
		it.addElement("flightNo", false)
		it.addElement("freeInfant", false)
		it.addElement("routeNo", false)
		it.addElement("seatNo", false)
		it.addElement("turnNo", false)
		it.addElement("carrierInfo", false)
		it.addElement("franchise", false)
	}

	override fun serialize(encoder: Encoder, value: Seat) {
		var serialDescriptor: SerialDescriptor = descriptor
		var compositeEncoder: CompositeEncoder = encoder.beginStructure(serialDescriptor)
		var stringSerializer: KSerializer<String> = String.serializer()
		compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 0, stringSerializer, value.flightNo)
		// freeInfant, routeNo and carrierInfo each use their own serializer, and the same
		// serializer is used at the same index in both directions.
		compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 1, FreeInfantTypeSerializer, value.freeInfant)
		compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 2, RouteNoTypeSerializer, value.routeNo)
		compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 3, stringSerializer, value.seatNo)
		// turnNo is an Int and is encoded and decoded with Int.serializer() at index 4.
		compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 4, Int.serializer(), value.turnNo)
		compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 5, CarrierInfoSerializer, value.carrierInfo)
		compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 6, stringSerializer, value.franchise)
		compositeEncoder.endStructure(serialDescriptor)
	}

	override fun childSerializers(): Array<KSerializer<*>> {
		var stringSerializer: KSerializer<String> = String.serializer()
		// All seven entries are nullable and follow descriptor order.
		return arrayOf(stringSerializer.nullable, FreeInfantTypeSerializer.nullable, RouteNoTypeSerializer.nullable, stringSerializer.nullable, Int.serializer().nullable, CarrierInfoSerializer.nullable, stringSerializer.nullable)
	}

	override fun deserialize(decoder: Decoder): Seat {
		var compositeDecoder: CompositeDecoder = decoder.beginStructure(descriptor)
		// Bit n is set once element n has been read
		var seenMask = 0
		// Locals start as null, so an element absent from the input stays null and its bit stays
		// clear.
		var flightNo: String? = null
		var freeInfant: FreeInfantType? = null
		var routeNo: RouteType? = null
		var seatNo: String? = null
		var turnNo: Int? = null
		var carrierInfo: CarrierInfo? = null
		var franchise: String? = null
		var reading = true
		while (reading) {
			// -1 ends the loop, and any index outside 0 to 6 throws UnknownFieldException.
			var index: Int = compositeDecoder.decodeElementIndex(descriptor)
			when (index) {
				-1 -> reading = false
				0 -> {
					flightNo = compositeDecoder.decodeNullableSerializableElement(descriptor, 0, String.serializer(), flightNo)
					seenMask = seenMask or 1
				}
				1 -> {
					freeInfant = compositeDecoder.decodeNullableSerializableElement(descriptor, 1, FreeInfantTypeSerializer, freeInfant)
					seenMask = seenMask or 2
				}
				2 -> {
					// routeNo is declared as RouteType and is read back through
					// RouteNoTypeSerializer, the serializer serialize writes it with.
					routeNo = compositeDecoder.decodeNullableSerializableElement(descriptor, 2, RouteNoTypeSerializer, routeNo)
					seenMask = seenMask or 4
				}
				3 -> {
					seatNo = compositeDecoder.decodeNullableSerializableElement(descriptor, 3, String.serializer(), seatNo)
					seenMask = seenMask or 8
				}
				4 -> {
					turnNo = compositeDecoder.decodeNullableSerializableElement(descriptor, 4, Int.serializer(), turnNo)
					seenMask = seenMask or 16
				}
				5 -> {
					carrierInfo = compositeDecoder.decodeNullableSerializableElement(descriptor, 5, CarrierInfoSerializer, carrierInfo)
					seenMask = seenMask or 32
				}
				6 -> {
					franchise = compositeDecoder.decodeNullableSerializableElement(descriptor, 6, String.serializer(), franchise)
					seenMask = seenMask or 64
				}
				else -> {
					throw UnknownFieldException(index)
				}
			}
		}
		compositeDecoder.endStructure(descriptor)
		// Example: input holding only flightNo, seatNo and turnNo gives seenMask 1 + 8 + 16 = 25.
		return Seat(seenMask, flightNo, freeInfant, routeNo, seatNo, turnNo, carrierInfo, franchise)
	}
}
