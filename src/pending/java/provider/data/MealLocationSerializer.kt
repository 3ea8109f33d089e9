/*
 * Converts MealLocation to and from any kotlinx.serialization format as a structure of two
 * elements, breakfast and dinner, each a nullable list of StepDescription. The descriptor fixes
 * the element names and indices. deserialize reads elements in whatever order the decoder yields
 * them, records which ones arrived in a bit mask, and passes both lists plus that mask to
 * MealLocation's constructor. serialize writes the same two indices back in order, using the
 * element serializers held in MealLocation.serializers.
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

object MealLocationSerializer : GeneratedSerializer<MealLocation> {

    /**
     * Both elements are declared non-optional. Index 0 is breakfast and index 1 is dinner, and the
     * when branches and encode calls below depend on these indices.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("jp.co.valvilio.travel.andro.provider.data.MealLocation", this, 2).apply {
            addElement("breakfast", false)
            addElement("dinner", false)
        }

    /**
     * Element serializers in index order, wrapped as nullable to match the nullable fields.
     */
    override fun childSerializers(): Array<KSerializer<*>> =
        MealLocation.serializers.let { arrayOf(it[0].nullable, it[1].nullable) }

    override fun deserialize(decoder: Decoder): MealLocation {
        val structure = decoder.beginStructure(descriptor)
        val serializers = MealLocation.serializers
        // Bit mask of the elements that were present in the input
        var state = 0
        // Each list stays null if its element never appears in the input.
        var breakfast: List<StepDescription>? = null
        var dinner: List<StepDescription>? = null

        while (true) {
            val element = structure.decodeElementIndex(descriptor)
            // -1 means the decoder has no more elements; any other index not declared in the
            // descriptor is rejected by the else branch.
            if (element == -1) break
            // For example, index 1 (dinner) gives bit 2, so input with only dinner ends with state
            // 2 and input with both ends with 3.
            val fieldBit = 1 shl element
            when (element) {
                0 -> {
                    breakfast = structure.decodeNullableSerializableElement(
                        descriptor,
                        0,
                        serializers[0],
                        breakfast
                    ) as List<StepDescription>?
                    state = state or fieldBit
                }

                1 -> {
                    dinner = structure.decodeNullableSerializableElement(
                        descriptor,
                        1,
                        serializers[1],
                        dinner
                    ) as List<StepDescription>?
                    state = state or fieldBit
                }

                else -> throw UnknownFieldException(element)
            }
        }

        structure.endStructure(descriptor)
        return MealLocation(breakfast, dinner, state)
    }

    override fun serialize(encoder: Encoder, value: MealLocation) {
        val structure = encoder.beginStructure(descriptor)
        val serializers = MealLocation.serializers
        structure.encodeNullableSerializableElement(descriptor, 0, serializers[0], value.breakfast)
        // Both elements are written every time, nulls included, in the same index order as the
        // descriptor.
        structure.encodeNullableSerializableElement(descriptor, 1, serializers[1], value.dinner)
        structure.endStructure(descriptor)
    }
}
