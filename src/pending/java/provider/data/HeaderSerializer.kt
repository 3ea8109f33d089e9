/*
 * Encodes and decodes Header as four required string elements: description, headerImg, titleImg
 * and subtitleImg, at indices 0 to 3. The descriptor built in init defines those indices, and
 * serialize writes the strings in the same order. Deserialize loops over element indices until the
 * decoder signals the end, storing each string and setting one mask bit per element. It then
 * rejects input that lacks any of them before constructing the Header.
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
object HeaderSerializer : GeneratedSerializer<Header> {
    override val descriptor: SerialDescriptor
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(String.serializer(), String.serializer(), String.serializer(), String.serializer())
    override fun serialize(encoder: Encoder, value: Header) {
        val structEncoder = encoder.beginStructure(descriptor)
        structEncoder.encodeStringElement(descriptor, 0, value.description)
        structEncoder.encodeStringElement(descriptor, 1, value.headerImg)
        structEncoder.encodeStringElement(descriptor, 2, value.titleImg)
        structEncoder.encodeStringElement(descriptor, 3, value.subtitleImg)
        structEncoder.endStructure(descriptor)
    }
    override fun deserialize(decoder: Decoder): Header {
        val structDecoder = decoder.beginStructure(descriptor)
        var index: Int
        // Bits 1, 2, 4 and 8 stand for the four elements, so all of them present gives 15. For
        // example, input that lacks subtitleImg leaves 7, and the check after the loop throws.
        var seenMask = 0
        var description: String? = null
        var headerImg: String? = null
        var titleImg: String? = null
        var subtitleImg: String? = null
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
                    headerImg = structDecoder.decodeStringElement(descriptor, 1)
                    seenMask = seenMask or 2
                }
                2 -> {
                    titleImg = structDecoder.decodeStringElement(descriptor, 2)
                    seenMask = seenMask or 4
                }
                3 -> {
                    subtitleImg = structDecoder.decodeStringElement(descriptor, 3)
                    seenMask = seenMask or 8
                }
                else -> throw UnknownFieldException(index)
            }
        }
        // The structure is ended before validation, so a missing-field error comes only after the
        // decoder has finished this object.
        structDecoder.endStructure(descriptor)
        // All four elements are required
        if ((seenMask and 15) != 15) throwMissingFieldException(seenMask, 15, descriptor)
        return Header(description!!, headerImg!!, titleImg!!, subtitleImg!!)
    }
    init {
        // Element names must stay in constructor order, because each name's position is the index
        // used in serialize and deserialize.
        val generatedDescriptor = PluginGeneratedSerialDescriptor("jp.co.valvilio.travel.andro.provider.data.Header", this, 4)
        generatedDescriptor.addElement("description", false)
        generatedDescriptor.addElement("headerImg", false)
        generatedDescriptor.addElement("titleImg", false)
        generatedDescriptor.addElement("subtitleImg", false)
        descriptor = generatedDescriptor
    }
}
