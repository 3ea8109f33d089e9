/*
 * Serializer for TravelGuideData built from three elements: id, attributes and relationships.
 * deserialize collects them in any order into locals and a bit mask, then passes the mask and the
 * values to TravelGuideData's constructor. serialize always writes all three elements in index
 * order.
 */
package provider.data

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

object TravelGuideDataSerializer : GeneratedSerializer<TravelGuideData> {
    /**
     * These names and indexes are shared by childSerializers, deserialize and serialize, and none
     * of the three elements is marked optional.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
            "jp.co.valvilio.travel.andro.provider.data.TravelGuideData",
            this,
            3).apply {
        addElement("id", false)
        addElement("attributes", false)
        addElement("relationships", false)
    }
    /**
     * Listed in index order: id as a non-null String, then attributes and relationships as
     * nullable values.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
            StringSerializer,
            TravelGuideAttributeSerializer.nullable,
            RelationshipsSerializer.nullable)
    override fun deserialize(decoder: Decoder): TravelGuideData {
        val input = decoder.beginStructure(descriptor)
        var result_id: String? = null
        var result_attributes: TravelGuideAttribute? = null
        var result_relationships: Relationships? = null
        // Bit n (1 shl n) marks element n as read. Example: input holding only id and
        // relationships gives 1 or 4 = 5, while an empty object gives 0 and leaves all three
        // locals null.
        var bitMask = 0
        loop@ while (true) {
            val index = input.decodeElementIndex(descriptor)
            // -1 is CompositeDecoder.DECODE_DONE, which marks the end of the structure.
            if (index == -1) break@loop
            // Any index other than 0, 1 or 2 throws UnknownFieldException.
            when (index) {
                0 -> {
                    // id is read as a primitive string; if it is absent, result_id stays null and
                    // bit 0 stays clear.
                    result_id = input.decodeStringElement(descriptor, index)
                    bitMask = bitMask or (1 shl 0)
                }
                1 -> {
                    // The current local is passed back as the previous value for this index.
                    result_attributes = input.decodeNullableSerializableElement(
                            descriptor,
                            index,
                            TravelGuideAttributeSerializer,
                            result_attributes)
                    bitMask = bitMask or (1 shl 1)
                }
                2 -> {
                    result_relationships = input.decodeNullableSerializableElement(
                            descriptor,
                            index,
                            RelationshipsSerializer,
                            result_relationships)
                    bitMask = bitMask or (1 shl 2)
                }
                else -> throw UnknownFieldException(index)
            }
        }
        // The structure is closed before the object is built.
        input.endStructure(descriptor)
        // The mask comes first, followed by the values in index order.
        return TravelGuideData(
                bitMask,
                result_id,
                result_attributes,
                result_relationships
        )
    }
    /**
     * No element is skipped: id is written as a plain string, and attributes and relationships are
     * written even when they are null.
     */
    override fun serialize(encoder: Encoder, value: TravelGuideData) {
        val output = encoder.beginStructure(descriptor)
        output.encodeStringElement(descriptor, 0, value.id)
        output.encodeNullableSerializableElement(descriptor, 1, TravelGuideAttributeSerializer,
                value.attributes)
        output.encodeNullableSerializableElement(descriptor, 2, RelationshipsSerializer,
                value.relationships)
        output.endStructure(descriptor)
    }
}
