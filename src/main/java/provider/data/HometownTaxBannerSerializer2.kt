/*
 * Serializes Banner2 as a two-element structure: imageUrl at index 0 and modalSsiUrl at index 1,
 * both strings and neither marked optional. serialize writes the two elements in index order
 * inside one structure. deserialize accepts them in whatever order the decoder reports, sets one
 * mask bit per element read, and passes the mask and the possibly null values to Banner2's
 * constructor. The file-level annotations opt into the library's internal API, which
 * GeneratedSerializer and PluginGeneratedSerialDescriptor belong to.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package provider.data

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

object HometownTaxBannerSerializer2 : GeneratedSerializer<Banner2> {
    override val descriptor: SerialDescriptor
    init {
        // The element count 2 and the order of the addElement calls fix the indices that
        // serialize, deserialize and childSerializers all rely on; the false flags mark neither
        // element as optional.
        val serialDesc = PluginGeneratedSerialDescriptor("jp.co.valvilio.travel.andro.provider.data.HometownTaxSetting.Banner", this, 2)
        serialDesc.addElement("imageUrl", false)
        serialDesc.addElement("modalSsiUrl", false)
        descriptor = serialDesc
    }

    override fun serialize(encoder: Encoder, value: Banner2) {
        val output = encoder.beginStructure(descriptor)
        var processedImageUrl = value.imageUrl
        var processedModalSsiUrl = value.modalSsiUrl
        output.encodeStringElement(descriptor, 0, processedImageUrl) // Setup imageUrl
        output.encodeStringElement(descriptor, 1, processedModalSsiUrl) // Setup modalSsiUrl
        output.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): Banner2 {
        val compositeDecoder = decoder.beginStructure(descriptor)
        // Bit i is set once element i has been read
        var mask = 0
        var imageUrl: String? = null
        var modalSsiUrl: String? = null
        var inputLoop = true
        // The loop ends on DECODE_DONE, and any other index throws UnknownFieldException. An
        // element the input never names stays null with its bit clear, so input holding only
        // imageUrl reaches the constructor with mask 0x1.
        while (inputLoop) {
            var inputSwitch = compositeDecoder.decodeElementIndex(descriptor)
            when (inputSwitch) {
                CompositeDecoder.DECODE_DONE -> inputLoop = false
                0 -> {
                    imageUrl = compositeDecoder.decodeStringElement(descriptor, 0)
                    mask = mask or 0x1
                }
                1 -> {
                    modalSsiUrl = compositeDecoder.decodeStringElement(descriptor, 1)
                    mask = mask or 0x2
                }
                else -> throw UnknownFieldException(inputSwitch)
            }
        }
        compositeDecoder.endStructure(descriptor)
        return Banner2(mask, imageUrl, modalSsiUrl)
    }

    /**
     * Same order as the descriptor, one StringSerializer per element.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(StringSerializer, StringSerializer)
    }
}
