/*
 * Converts IssueReceiptBody to and from a single-element structure that holds the receiptData
 * string at index 0. serialize writes that one string. deserialize loops until the decoder reports
 * the end, stores the string and sets bit 0x1 whenever index 0 appears, then passes the mask and
 * the value to the IssueReceiptBody constructor.
 */
package app.reservation.data

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.UnknownFieldException

@OptIn(InternalSerializationApi::class)
object IssueReceiptBodySerializer : GeneratedSerializer<IssueReceiptBody> {
	override val descriptor: SerialDescriptor
	init {
		val distinct0 = PluginGeneratedSerialDescriptor("jp.co.valvilio.travel.andro.reservation.data.IssueReceiptInfo.IssueReceiptBody", this, 1)
		distinct0.addElement("receiptData", false)
		descriptor = distinct0
	}

	/**
	 * The single entry matches index 0 and the non-null string read and write below.
	 */
	override fun childSerializers(): Array<KSerializer<*>> = arrayOf(String.serializer())

	override fun serialize(encoder: Encoder, value: IssueReceiptBody) {
		@Suppress("NAME_SHADOWING") val encoder = encoder.beginStructure(descriptor)
		encoder.encodeStringElement(descriptor, 0, value.receiptData)
		encoder.endStructure(descriptor)
	}

	override fun deserialize(decoder: Decoder): IssueReceiptBody {
		var seen0 = 0
		val localDesc = descriptor
		@Suppress("NAME_SHADOWING") var decoder = decoder.beginStructure(localDesc)
		// Stays null when the input has no receiptData element; in that case seen0 is 0 and both
		// reach the constructor unchanged.
		var local0: String? = null
		var input = true
		while (input) {
			// Only the end marker -1 and index 0 are accepted, and any other index raises
			// UnknownFieldException.
			when (val index = decoder.decodeElementIndex(localDesc)) {
				-1 -> input = false
				0 -> {
					local0 = decoder.decodeStringElement(localDesc, 0)
					seen0 = seen0 or 0x1

				}
				else -> throw UnknownFieldException(index)
			}
		}

		decoder.endStructure(localDesc)
		return IssueReceiptBody(seen0, local0)
	}
}
