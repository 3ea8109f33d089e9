/*
 * Converts CarOptions to and from any kotlinx.serialization format as a two-element structure: a
 * required string name at index 0 and a nullable integer count at index 1. The descriptor built
 * once in init fixes those indexes and names, and childSerializers, serialize and deserialize all
 * rely on the same order. deserialize accepts the elements in whatever order the decoder reports
 * them, records each one in a bit mask, and passes the mask with the decoded values to the
 * CarOptions constructor.
 */
package app.reservation.data

import jp.co.valvilio.travel.andro.reservation.data.CarOptions
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.UnknownFieldException

@OptIn(InternalSerializationApi::class)
object CarOptionsSerializer : GeneratedSerializer<CarOptions> {
	override val descriptor: SerialDescriptor
	init {
		val distinct0 = PluginGeneratedSerialDescriptor("jp.co.valvilio.travel.andro.reservation.data.CarOptions", this, 2)
		distinct0.addElement("optionName", false)
		distinct0.addElement("optionNum", false)
		descriptor = distinct0
	}

	/**
	 * Entries must line up with descriptor indexes: the string serializer for 0 and the nullable
	 * Int serializer for 1.
	 */
	override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
		String.serializer(),
		Int.serializer().nullable
	)

	override fun serialize(encoder: Encoder, value: CarOptions) {
		@Suppress("NAME_SHADOWING") val encoder = encoder.beginStructure(descriptor)
		encoder.encodeStringElement(descriptor, 0, value.optionName)
		encoder.encodeNullableSerializableElement(descriptor, 1, Int.serializer(), value.optionNum)
		encoder.endStructure(descriptor)
	}

	override fun deserialize(decoder: Decoder): CarOptions {
		// Bit 0x1 marks the name as read and 0x2 the count; an input holding only the name leaves
		// seen0 at 1.
		var seen0 = 0
		val localDesc = descriptor
		@Suppress("NAME_SHADOWING") var decoder = decoder.beginStructure(localDesc)
		var local0: String? = null
		var local1: Int? = null
		var input = true
		while (input) {
			// -1 is the decoder's end-of-structure signal, and any index other than 0 or 1 throws
			// UnknownFieldException.
			when (val index = decoder.decodeElementIndex(localDesc)) {
				-1 -> input = false
				0 -> {
					local0 = decoder.decodeStringElement(localDesc, 0)
					seen0 = seen0 or 0x1

				}
				1 -> {
					// If index 1 appears twice, the second decode overwrites local1 and the bit
					// simply stays set.
					local1 = decoder.decodeNullableSerializableElement(localDesc, 1, Int.serializer(), local1)
					seen0 = seen0 or 0x2

				}
				else -> throw UnknownFieldException(index)
			}
		}

		decoder.endStructure(localDesc)
		return CarOptions(seen0, local0, local1, null)
	}
}
