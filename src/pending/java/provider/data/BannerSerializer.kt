/*
 * Converts Banner to and from a two-element structure, with description at index 0 and title at
 * index 1, through kotlinx.serialization encoders and decoders. The init block builds the
 * descriptor whose element order fixes those indices, and serialize and deserialize must use the
 * same numbering. Deserialize reads elements in whatever order the decoder reports them and
 * records each one in a bit mask. It builds the Banner only once every bit is set.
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
object BannerSerializer : GeneratedSerializer<Banner> {
    override val descriptor: SerialDescriptor
    /**
     * Entries must follow descriptor order; both elements use the built-in String serializer.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(String.serializer(), String.serializer())
    override fun serialize(encoder: Encoder, value: Banner) {
        val structEncoder = encoder.beginStructure(descriptor)
        structEncoder.encodeStringElement(descriptor, 0, value.description)
        structEncoder.encodeStringElement(descriptor, 1, value.title)
        structEncoder.endStructure(descriptor)
    }
    override fun deserialize(decoder: Decoder): Banner {
        val structDecoder = decoder.beginStructure(descriptor)
        var index: Int
        // Bit 1 marks description and bit 2 marks title, so complete input gives 3.
        var seenMask = 0
        var description: String? = null
        var title: String? = null
        var loop = true
        while (loop) {
            index = structDecoder.decodeElementIndex(descriptor)
            when (index) {
                -1 -> loop = false
                0 -> {
                    description = structDecoder.decodeStringElement(descriptor, 0)
                    seenMask = seenMask or 1
                }
                1 -> {
                    title = structDecoder.decodeStringElement(descriptor, 1)
                    seenMask = seenMask or 2
                }
                else -> throw UnknownFieldException(index)
            }
        }
        structDecoder.endStructure(descriptor)
        // Both elements are required
        if ((seenMask and 3) != 3) throwMissingFieldException(seenMask, 3, descriptor)
        // These non-null assertions cannot fail here, because the mask check has proved that both
        // values were assigned.
        return Banner(description!!, title!!)
    }
    init {
        val generatedDescriptor = PluginGeneratedSerialDescriptor("jp.co.valvilio.travel.andro.provider.data.Banner", this, 2)
        generatedDescriptor.addElement("description", false)
        generatedDescriptor.addElement("title", false)
        descriptor = generatedDescriptor
    }
}
