/*
 * Converts a Rejection to and from a JSON object whose only allowed key is require, a list of
 * Require entries. Decoding needs a JsonDecoder and builds each Require from the claims of one
 * array item. Encoding writes the list through the Require serializer.
 */
package r10.one.auth

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.SerializationException
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.descriptors.StructureKind
import kotlinx.serialization.descriptors.buildSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.json.JsonDecoder
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

object RejectionSerializer : KSerializer<Rejection> {

	@OptIn(InternalSerializationApi::class)
	override val descriptor = buildSerialDescriptor("Rejection", StructureKind.OBJECT) {
		element(Rejection::require.name, ListSerializer(Require.serializer()).descriptor, isOptional = true)
	}

	override fun deserialize(decoder : Decoder) : Rejection {

		// Reading the raw object needs decodeJsonElement, which only JsonDecoder offers.
		val jsonDecoder = (decoder as? JsonDecoder) ?: throw SerializationException("This class can be loaded only by JSON")
		val result = ArrayList<Require>()
		val content = jsonDecoder.decodeJsonElement() as JsonObject
		val field = Rejection::require.name
		val names = content.keys
		// An empty object is rejected rather than read as an empty Rejection.
		if( names.isEmpty() ) throw SerializationException("Rejection body is empty")
		names.forEach { name ->
			if( name != field ) throw SerializationException("Element $name is not expected")
			content[name].let { element ->
				requireNotNull(element) { "Element should not be empty" }
				element.jsonArray.forEach {
					// Items without a claims array fail, and any factors are dropped. Duplicate
					// claims merge, so {"claims":["a","a"]} becomes claims {a}.
					val claims = it.jsonObject[Require::claims.name]?.jsonArray?.map { it.jsonPrimitive.content }?.toSet()
					if( claims == null ) throw SerializationException("Element $name is not expected")
					result += Require(claims)
				}
			}
		}

		return Rejection(result)
	}

	override fun serialize(encoder : Encoder, value : Rejection) = encoder.encodeStructure(descriptor) {

		// Index 0 is require, and a null list is written only when defaults must be encoded.
		if( this.shouldEncodeElementDefault(descriptor, 0) || value.require != null ) encodeNullableSerializableElement(descriptor, 0, ListSerializer(Require.serializer()), value.require)
	}
}
