/*
 * Serializes ItineraryCar as a sixteen-element structure in the style of a plugin-generated
 * serializer. The descriptor fixes each element's index. serialize opens the structure and hands
 * the writing to ItineraryCar's own write method, and childSerializers reports a serializer for
 * each index. deserialize reads elements by index into locals, keeps a bitmask of which ones it
 * saw, and passes the mask and the values to ItineraryCar's constructor. Because all three depend
 * on the same index order, adding, removing or reordering a field means changing the descriptor,
 * childSerializers and the when branches together.
 */
package app.reservation.data

import java.time.LocalDateTime
import jp.co.valvilio.travel.andro.common.datetime.serializer.LocalDateTimeSerializer
import jp.co.valvilio.travel.andro.reservation.data.CarType
import jp.co.valvilio.travel.andro.reservation.data.ItineraryCar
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
object ItineraryCarSerializer : GeneratedSerializer<ItineraryCar> {
	/**
	 * The count 16 must equal the number of addElement calls. The false flag marks each element as
	 * not optional, and the position of each call is the index used everywhere else in this
	 * object.
	 */
	override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("jp.co.valvilio.travel.andro.reservation.data.ItineraryCar", this, 16).also {
		it.addElement("carCompanyName", false)
		it.addElement("carCompanyUrl", false)
		it.addElement("rentDate", false)
		it.addElement("rentOffice", false)
		it.addElement("rentOfficeUrl", false)
		it.addElement("rentOfficeNotice", false)
		it.addElement("rentOfficeAddress", false)
		it.addElement("returnDate", false)
		it.addElement("returnOffice", false)
		it.addElement("returnOfficeUrl", false)
		it.addElement("returnOfficeNotice", false)
		it.addElement("returnOfficeAddress", false)
		it.addElement("oldCodeShare", false)
		it.addElement("carType", false)
		it.addElement("carOptions", false)
		it.addElement("carTypeDetails", false)
	}

	override fun serialize(encoder: Encoder, value: ItineraryCar) {
		var serialDescriptor: SerialDescriptor = descriptor
		var compositeEncoder: CompositeEncoder = encoder.beginStructure(serialDescriptor)
		// The encoded fields come from ItineraryCar's method, so this object only opens and closes
		// the structure around it.
		ItineraryCar.`write$Self$data_release`(value, compositeEncoder, serialDescriptor)
		compositeEncoder.endStructure(serialDescriptor)
	}

	@Suppress("UNCHECKED_CAST")
	override fun childSerializers(): Array<KSerializer<*>> {
		// Only entries 14 and 15 come from ItineraryCar's shared array, which deserialize also
		// uses, so both paths use the same list serializers for carOptions and carTypeDetails.
		var childSerializers: Array<KSerializer<*>> = ItineraryCar.`$childSerializers`
		var stringSerializer: KSerializer<String> = String.serializer()
		var serializer: KSerializer<LocalDateTime> = LocalDateTimeSerializer
		// Positions 0 to 3 and 13 are non-null serializers and the rest are nullable, matching the
		// non-null versus nullable decode calls in deserialize. For example, rentDate at index 2
		// uses LocalDateTimeSerializer directly, while returnDate at index 7 uses its nullable
		// form.
		return arrayOf(stringSerializer, stringSerializer, serializer, stringSerializer, stringSerializer.nullable, stringSerializer.nullable, stringSerializer.nullable, serializer.nullable, stringSerializer.nullable, stringSerializer.nullable, stringSerializer.nullable, stringSerializer.nullable, stringSerializer.nullable, CarTypeSerializer, (childSerializers[14] as KSerializer<Any>).nullable, (childSerializers[15] as KSerializer<Any>).nullable)
	}

	override fun deserialize(decoder: Decoder): ItineraryCar {
		var compositeDecoder: CompositeDecoder = decoder.beginStructure(descriptor)
		var childSerializers: Array<KSerializer<*>> = ItineraryCar.`$childSerializers`
		// Every local starts as null, so an element missing from the input reaches the constructor
		// as null, with its bit clear in seenMask.
		var carCompanyName: String? = null
		var carCompanyUrl: String? = null
		var rentDate: LocalDateTime? = null
		var rentOffice: String? = null
		var rentOfficeUrl: String? = null
		var rentOfficeNotice: String? = null
		var rentOfficeAddress: String? = null
		var returnDate: LocalDateTime? = null
		var returnOffice: String? = null
		var returnOfficeUrl: String? = null
		var returnOfficeNotice: String? = null
		var returnOfficeAddress: String? = null
		var oldCodeShare: String? = null
		var carType: CarType? = null
		var carOptions: List<*>? = null
		var carTypeDetails: List<*>? = null
		// Bit n is set once element n has been read
		var seenMask = 0
		var reading = true
		while (reading) {
			// decodeElementIndex returns the next element's descriptor position, or -1 once the
			// structure ends. Any value the when branches do not list throws
			// UnknownFieldException.
			var index: Int = compositeDecoder.decodeElementIndex(descriptor)
			when (index) {
				-1 -> {
					reading = false
				}
				0 -> {
					carCompanyName = compositeDecoder.decodeStringElement(descriptor, 0)
					seenMask = seenMask or 1
				}
				1 -> {
					carCompanyUrl = compositeDecoder.decodeStringElement(descriptor, 1)
					seenMask = seenMask or 2
				}
				2 -> {
					// The current value is passed in as the previous value, so a decoder that
					// meets the same element twice can merge into it. The bit for element n is 1
					// shl n, which is 4 here.
					rentDate = compositeDecoder.decodeSerializableElement(descriptor, 2, LocalDateTimeSerializer, rentDate)
					seenMask = seenMask or 4
				}
				3 -> {
					rentOffice = compositeDecoder.decodeStringElement(descriptor, 3)
					seenMask = seenMask or 8
				}
				4 -> {
					rentOfficeUrl = compositeDecoder.decodeNullableSerializableElement(descriptor, 4, String.serializer(), rentOfficeUrl)
					seenMask = seenMask or 16
				}
				5 -> {
					rentOfficeNotice = compositeDecoder.decodeNullableSerializableElement(descriptor, 5, String.serializer(), rentOfficeNotice)
					seenMask = seenMask or 32
				}
				6 -> {
					rentOfficeAddress = compositeDecoder.decodeNullableSerializableElement(descriptor, 6, String.serializer(), rentOfficeAddress)
					seenMask = seenMask or 64
				}
				7 -> {
					returnDate = compositeDecoder.decodeNullableSerializableElement(descriptor, 7, LocalDateTimeSerializer, returnDate)
					seenMask = seenMask or 128
				}
				8 -> {
					returnOffice = compositeDecoder.decodeNullableSerializableElement(descriptor, 8, String.serializer(), returnOffice)
					seenMask = seenMask or 256
				}
				9 -> {
					returnOfficeUrl = compositeDecoder.decodeNullableSerializableElement(descriptor, 9, String.serializer(), returnOfficeUrl)
					seenMask = seenMask or 512
				}
				10 -> {
					returnOfficeNotice = compositeDecoder.decodeNullableSerializableElement(descriptor, 10, String.serializer(), returnOfficeNotice)
					seenMask = seenMask or 1024
				}
				11 -> {
					returnOfficeAddress = compositeDecoder.decodeNullableSerializableElement(descriptor, 11, String.serializer(), returnOfficeAddress)
					seenMask = seenMask or 2048
				}
				12 -> {
					oldCodeShare = compositeDecoder.decodeNullableSerializableElement(descriptor, 12, String.serializer(), oldCodeShare)
					seenMask = seenMask or 4096
				}
				13 -> {
					carType = compositeDecoder.decodeSerializableElement(descriptor, 13, CarTypeSerializer, carType)
					seenMask = seenMask or 8192
				}
				14 -> {
					// The shared list serializer is untyped, so its result is cast back to
					// List<*>?. The bit 16384 is 1 shl 14.
					carOptions = compositeDecoder.decodeNullableSerializableElement(descriptor, 14, childSerializers[14], carOptions) as List<*>?
					seenMask = seenMask or 16384
				}
				15 -> {
					carTypeDetails = compositeDecoder.decodeNullableSerializableElement(descriptor, 15, childSerializers[15], carTypeDetails) as List<*>?
					seenMask = seenMask or 32768
				}
				else -> {
					throw UnknownFieldException(index)
				}
			}
		}
		// endStructure must run before the object is built so the decoder can finish reading the
		// structure.
		compositeDecoder.endStructure(descriptor)
		// seenMask goes first and records which elements the input held. For example, input with
		// only carCompanyName, carCompanyUrl and carType gives 1 or 2 or 8192 = 8195. The trailing
		// null fills the constructor's last parameter.
		return ItineraryCar(seenMask, carCompanyName, carCompanyUrl, rentDate, rentOffice, rentOfficeUrl, rentOfficeNotice, rentOfficeAddress, returnDate, returnOffice, returnOfficeUrl, returnOfficeNotice, returnOfficeAddress, oldCodeShare, carType, carOptions, carTypeDetails, null)
	}
}
