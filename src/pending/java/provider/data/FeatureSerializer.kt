/*
 * Hand-written kotlinx.serialization serializer that maps Feature2 to and from a structure with
 * four elements: description, pcFeatureImg, spFeatureImg and note. The two image elements are
 * plain strings. The two list elements use serializers taken from Feature2.serializers at the
 * matching index. deserialize reads elements in whatever order the decoder reports them and
 * records each one in a bit mask. The mask and the raw values are then passed to a Feature2
 * constructor that takes the mask first. serialize writes all four elements back in index order.
 */
package provider.data

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
@Suppress("UNCHECKED_CAST")
internal object FeatureSerializer : GeneratedSerializer<Feature2> {
    /**
     * The order of addElement calls fixes the indices 0 to 3 used below. Every element is marked
     * non-optional, and the serial name is Feature's, not Feature2's.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("jp.co.valvilio.travel.andro.provider.data.Feature", this, 4).apply {
        addElement("description", false)
        addElement("pcFeatureImg", false)
        addElement("spFeatureImg", false)
        addElement("note", false)
    }
    /**
     * The entries must follow the descriptor's element order, so Feature2.serializers has to keep
     * its list serializers at indices 0 and 3.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(Feature2.serializers[0], String.serializer(), String.serializer(), Feature2.serializers[3])
    override fun deserialize(decoder: Decoder): Feature2 {
        val desc = descriptor
        val input = decoder.beginStructure(desc)
        val serializers = Feature2.serializers
        var description: List<*>? = null
        var pcFeatureImg: String? = null
        var spFeatureImg: String? = null
        var note: List<*>? = null
        // Bit mask of the elements found in the input
        var seen = 0
        var reading = true
        do {
            // decodeElementIndex returns -1 (DECODE_DONE) at the end of the structure, and any
            // index outside 0..3 throws UnknownFieldException.
            val index = input.decodeElementIndex(desc)
            when (index) {
                -1 -> reading = false
                // The previous value is passed so that a decoder can merge a repeated key. The
                // cast to List<*>? is unchecked, which is why the object suppresses
                // UNCHECKED_CAST.
                0 -> { seen = (seen or 0b1); description = input.decodeSerializableElement(desc, 0, serializers[0], description) as List<*>? }
                1 -> { seen = (seen or 0b10); pcFeatureImg = input.decodeStringElement(desc, 1) }
                2 -> { seen = (seen or 0b100); spFeatureImg = input.decodeStringElement(desc, 2) }
                3 -> { seen = (seen or 0b1000); note = input.decodeSerializableElement(desc, 3, serializers[3], note) as List<*>? }
                else -> throw UnknownFieldException(index)
            }
        } while(reading)
        input.endStructure(desc)
        // Example: input holding only description and note gives seen = 0b1001 = 9, and the two
        // image strings stay null.
        return Feature2(seen, description, pcFeatureImg, spFeatureImg, note)
    }
    override fun serialize(encoder: Encoder, value: Feature2) {
        val desc = descriptor
        val output = encoder.beginStructure(desc)
        val serializers = Feature2.serializers
        output.encodeSerializableElement(desc, 0, serializers[0] as KSerializer<Any?>, value.description)
        output.encodeStringElement(desc, 1, value.pcFeatureImg)
        output.encodeStringElement(desc, 2, value.spFeatureImg)
        // Index 3 reuses the same serializer that deserialize used for note, so a round trip keeps
        // the list element type.
        output.encodeSerializableElement(desc, 3, serializers[3] as KSerializer<Any?>, value.note)
        output.endStructure(desc)
    }
}
