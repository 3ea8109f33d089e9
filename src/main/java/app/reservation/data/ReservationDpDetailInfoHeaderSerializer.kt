/*
 * Serializes ResponseHeader as a structure with one element, "Status", whose value may be null but
 * whose key must be present. Decoding loops over element indices, records each seen element in a
 * bit mask, checks the mask once the structure ends and hands it to the ResponseHeader
 * constructor. Encoding always writes the single element. The file-level suppression allows use of
 * the library's internal helpers.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.reservation.data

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
object ReservationDpDetailInfoHeaderSerializer : GeneratedSerializer<ResponseHeader> {
	override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("jp.co.valvilio.travel.andro.reservation.data.ReservationDpDetailInfo.Header", this, 1).apply {
		addElement("Status", false)
	}

	/**
	 * The element serializer comes from ResponseHeader's own child serializers and is wrapped as
	 * nullable, so an explicit null is accepted.
	 */
	override fun childSerializers(): Array<KSerializer<*>> = arrayOf(ResponseHeader.childSerializers()[0].nullable)

	override fun deserialize(decoder: Decoder): ResponseHeader {
		val compositeDecoder = decoder.beginStructure(descriptor)
		val serializers = ResponseHeader.childSerializers()
		var decodeDone = false
		var bitMask0 = 0
		var status: HeaderStatus? = null
		while (!decodeDone) {
			when (val index = compositeDecoder.decodeElementIndex(descriptor)) {
				CompositeDecoder.DECODE_DONE -> decodeDone = true
				0 -> {
					// A repeated Status key is decoded again with the earlier value passed in, and
					// bit 1 marks the key as seen even when its value is null.
					status = compositeDecoder.decodeNullableSerializableElement(descriptor = descriptor, index = 0, deserializer = serializers[0], previousValue = status)
					bitMask0 = bitMask0 or 1
				}
				else -> throw UnknownFieldException(index)
			}
		}
		// Input with no Status key leaves the mask at 0, and 0 and 1 is 0, so the check below
		// throws the missing-field error.
		compositeDecoder.endStructure(descriptor)
		// "Status" is required
		if (1 != (bitMask0 and 1)) throwMissingFieldException(bitMask0, 1, descriptor)
		return ResponseHeader(bitMask0, status)
	}

	override fun serialize(encoder: Encoder, value: ResponseHeader) {
		val compositeEncoder = encoder.beginStructure(descriptor)
		compositeEncoder.encodeNullableSerializableElement(descriptor, 0, ResponseHeader.childSerializers()[0], value.status)
		compositeEncoder.endStructure(descriptor)
	}
}
