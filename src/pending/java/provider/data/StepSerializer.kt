/*
 * Encodes and decodes Step as a structure made of a description list plus note, stepImg and title
 * strings. The description element is handled by the first entry of Step.serializers, cast to a
 * serializer of List<String>, while the other three use the String serializer. Deserialize
 * collects elements in any order into local variables and marks each one in a bit mask. It
 * constructs Step only when all four bits are set, and the indices come from the descriptor built
 * in init.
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
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class)
@Suppress("UNCHECKED_CAST")
object StepSerializer : GeneratedSerializer<Step> {
    override val descriptor: SerialDescriptor
    /**
     * Entries follow descriptor order; index 0 reuses the same Step.serializers entry that
     * serialize and deserialize cast to a List<String> serializer.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(Step.serializers[0], String.serializer(), String.serializer(), String.serializer())
    override fun serialize(encoder: Encoder, value: Step) {
        val structEncoder = encoder.beginStructure(descriptor)
        structEncoder.encodeSerializableElement(descriptor, 0, Step.serializers[0] as KSerializer<List<String>>, value.description)
        structEncoder.encodeStringElement(descriptor, 1, value.note)
        structEncoder.encodeStringElement(descriptor, 2, value.stepImg)
        structEncoder.encodeStringElement(descriptor, 3, value.title)
        structEncoder.endStructure(descriptor)
    }
    override fun deserialize(decoder: Decoder): Step {
        val structDecoder = decoder.beginStructure(descriptor)
        // The array is read once, so every description decode in the loop uses the same
        // serializer.
        val saved_serializers = Step.serializers
        var index: Int
        var seenMask = 0
        var description: List<String>? = null
        var note: String? = null
        var stepImg: String? = null
        var title: String? = null
        var loop = true
        while (loop) {
            index = structDecoder.decodeElementIndex(descriptor)
            when (index) {
                -1 -> loop = false
                0 -> {
                    // The previous description value is passed back in, so a repeated element is
                    // decoded with the earlier list as its old value.
                    description = structDecoder.decodeSerializableElement(descriptor, 0, saved_serializers[0] as KSerializer<List<String>>, description)
                    // Bits 1, 2, 4 and 8 track description, note, stepImg and title, and all four
                    // together sum to 15.
                    seenMask = seenMask or 1
                }
                1 -> {
                    note = structDecoder.decodeStringElement(descriptor, 1)
                    seenMask = seenMask or 2
                }
                2 -> {
                    stepImg = structDecoder.decodeStringElement(descriptor, 2)
                    seenMask = seenMask or 4
                }
                3 -> {
                    title = structDecoder.decodeStringElement(descriptor, 3)
                    seenMask = seenMask or 8
                }
                else -> throw UnknownFieldException(index)
            }
        }
        structDecoder.endStructure(descriptor)
        // All four elements are required
        if ((seenMask and 15) != 15) throwMissingFieldException(seenMask, 15, descriptor)
        return Step(description!!, note!!, stepImg!!, title!!)
    }
    init {
        val generatedDescriptor = PluginGeneratedSerialDescriptor("jp.co.valvilio.travel.andro.provider.data.Step", this, 4)
        generatedDescriptor.addElement("description", false)
        generatedDescriptor.addElement("note", false)
        generatedDescriptor.addElement("stepImg", false)
        generatedDescriptor.addElement("title", false)
        descriptor = generatedDescriptor
    }
}
