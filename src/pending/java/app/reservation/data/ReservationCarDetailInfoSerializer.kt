/*
 * Serializes ReservationCarDetail as a two-element structure, with body at index 0 and header at
 * index 1, each handled by its own nullable serializer. serialize writes both elements, and
 * childSerializers reports the same pair. deserialize reads the elements in whatever order the
 * decoder yields them and tracks which ones it saw in a two-bit mask that goes to the constructor.
 */
package app.reservation.data

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
object ReservationCarDetailInfoSerializer : GeneratedSerializer<ReservationCarDetail> {
	/**
	 * serialize, childSerializers and deserialize all rely on this body-then-header order.
	 */
	override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("jp.co.valvilio.travel.andro.reservation.data.ReservationCarDetailInfo", this, 2).also {
		it.addElement("body", false)
		it.addElement("header", false)
	}

	override fun serialize(encoder: Encoder, value: ReservationCarDetail) {
		var serialDescriptor: SerialDescriptor = descriptor
		var compositeEncoder: CompositeEncoder = encoder.beginStructure(serialDescriptor)
		// Both elements go through the nullable-element call, so a null body or header is passed
		// on to the encoder rather than rejected here.
		compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 0, ResponseBodySerializer, value.body)
		compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 1, ResponseHeaderSerializer, value.header)
		compositeEncoder.endStructure(serialDescriptor)
	}

	override fun childSerializers(): Array<KSerializer<*>> {
		return arrayOf(ResponseBodySerializer.nullable, ResponseHeaderSerializer.nullable)
	}

	override fun deserialize(decoder: Decoder): ReservationCarDetail {
		var compositeDecoder: CompositeDecoder = decoder.beginStructure(descriptor)
		// body and header both start as null, so an element missing from the input is passed to
		// the constructor as null.
		var body: ResponseBody? = null
		var reading = true
		// Bit n is set once element n has been read
		var seenMask = 0
		var header: ResponseHeader? = null
		while (reading) {
			// -1 ends the loop, and any index other than 0 or 1 throws UnknownFieldException.
			var index: Int = compositeDecoder.decodeElementIndex(descriptor)
			when (index) {
				-1 -> reading = false
				0 -> {
					body = compositeDecoder.decodeNullableSerializableElement(descriptor, 0, ResponseBodySerializer, body)
					seenMask = seenMask or 1
				}
				1 -> {
					header = compositeDecoder.decodeNullableSerializableElement(descriptor, 1, ResponseHeaderSerializer, header)
					seenMask = seenMask or 2
				}
				else -> {
					throw UnknownFieldException(index)
				}
			}
		}
		compositeDecoder.endStructure(descriptor)
		// Possible masks are 0 for empty input, 1 for body only, 2 for header only and 3 for both.
		return ReservationCarDetail(seenMask, body, header)
	}
}
