/*
 * Serializes PointUpItem as an eight-element structure. serialize writes every field by index with
 * nullable serializers, and childSerializers lists those same serializers in the same order.
 * deserialize reads elements by index into locals, tracks the ones it saw in a bitmask, and passes
 * that mask with the values to PointUpItem's constructor. All three share their index positions
 * through the descriptor, so adding or reordering a field means changing all of them together.
 */
package app.reservation.data

import jp.co.valvilio.travel.andro.currency.Money
import jp.co.valvilio.travel.andro.currency.serializer.MoneyAsDoubleSerializer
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
object PointInfoSerializer : GeneratedSerializer<PointUpItem> {
	/**
	 * Eight addElement calls match the declared count of 8. Each call's position is the index used
	 * by serialize, childSerializers and the when branches.
	 */
	override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("jp.co.valvilio.travel.andro.reservation.data.ReservationDetail.Body.PointInfo", this, 8).also {
		it.addElement("grantPointTiming", false)
		it.addElement("isPtAdd", false)
		it.addElement("link", false)
		it.addElement("name", false)
		it.addElement("pointAmount", false)
		it.addElement("pointRate", false)
		it.addElement("ptAmtUnit", false)
		it.addElement("ptRateUnit", false)
	}

	override fun serialize(encoder: Encoder, value: PointUpItem) {
		var serialDescriptor: SerialDescriptor = descriptor
		var compositeEncoder: CompositeEncoder = encoder.beginStructure(serialDescriptor)
		var stringSerializer: KSerializer<String> = String.serializer()
		// Every field goes through encodeNullableSerializableElement, so null values are handed to
		// the encoder and not filtered here. The String serializer is fetched once and reused for
		// all five text fields.
		compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 0, stringSerializer, value.grantPointTiming)
		compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 1, Boolean.serializer(), value.isPtAdd)
		compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 2, stringSerializer, value.link)
		compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 3, stringSerializer, value.name)
		// pointAmount uses MoneyAsDoubleSerializer, the same serializer deserialize uses at index
		// 4, so both directions agree on its form.
		compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 4, MoneyAsDoubleSerializer, value.pointAmount)
		compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 5, Double.serializer(), value.pointRate)
		compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 6, stringSerializer, value.ptAmtUnit)
		compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 7, stringSerializer, value.ptRateUnit)
		compositeEncoder.endStructure(serialDescriptor)
	}

	override fun childSerializers(): Array<KSerializer<*>> {
		var stringSerializer: KSerializer<String> = String.serializer()
		// All eight entries are nullable and follow descriptor order. Index 4 must stay
		// MoneyAsDoubleSerializer to match serialize and deserialize.
		return arrayOf(stringSerializer.nullable, Boolean.serializer().nullable, stringSerializer.nullable, stringSerializer.nullable, MoneyAsDoubleSerializer.nullable, Double.serializer().nullable, stringSerializer.nullable, stringSerializer.nullable)
	}

	override fun deserialize(decoder: Decoder): PointUpItem {
		var compositeDecoder: CompositeDecoder = decoder.beginStructure(descriptor)
		// Bit n is set once element n has been read
		var seenMask = 0
		// Locals start as null, so an element absent from the input stays null and its bit stays
		// clear.
		var grantPointTiming: String? = null
		var isPtAdd: Boolean? = null
		var link: String? = null
		var name: String? = null
		var pointAmount: Money? = null
		var pointRate: Double? = null
		var ptAmtUnit: String? = null
		var ptRateUnit: String? = null
		var reading = true
		while (reading) {
			// -1 ends the loop, and any index outside 0 to 7 throws UnknownFieldException.
			var index: Int = compositeDecoder.decodeElementIndex(descriptor)
			when (index) {
				-1 -> reading = false
				0 -> {
					// Each branch passes the current value as the previous value, so a repeated
					// element is decoded with the earlier result available to the decoder.
					grantPointTiming = compositeDecoder.decodeNullableSerializableElement(descriptor, 0, String.serializer(), grantPointTiming)
					seenMask = seenMask or 1
				}
				1 -> {
					isPtAdd = compositeDecoder.decodeNullableSerializableElement(descriptor, 1, Boolean.serializer(), isPtAdd)
					seenMask = seenMask or 2
				}
				2 -> {
					link = compositeDecoder.decodeNullableSerializableElement(descriptor, 2, String.serializer(), link)
					seenMask = seenMask or 4
				}
				3 -> {
					name = compositeDecoder.decodeNullableSerializableElement(descriptor, 3, String.serializer(), name)
					seenMask = seenMask or 8
				}
				4 -> {
					pointAmount = compositeDecoder.decodeNullableSerializableElement(descriptor, 4, MoneyAsDoubleSerializer, pointAmount)
					seenMask = seenMask or 16
				}
				5 -> {
					pointRate = compositeDecoder.decodeNullableSerializableElement(descriptor, 5, Double.serializer(), pointRate)
					seenMask = seenMask or 32
				}
				6 -> {
					ptAmtUnit = compositeDecoder.decodeNullableSerializableElement(descriptor, 6, String.serializer(), ptAmtUnit)
					seenMask = seenMask or 64
				}
				7 -> {
					ptRateUnit = compositeDecoder.decodeNullableSerializableElement(descriptor, 7, String.serializer(), ptRateUnit)
					seenMask = seenMask or 128
				}
				else -> {
					throw UnknownFieldException(index)
				}
			}
		}
		compositeDecoder.endStructure(descriptor)
		// Example: input holding only name and pointAmount gives seenMask 8 or 16 = 24, and every
		// other argument is null.
		return PointUpItem(seenMask, grantPointTiming, isPtAdd, link, name, pointAmount, pointRate, ptAmtUnit, ptRateUnit)
	}
}
