/*
 * Converts HometownTaxBanner to and from kotlinx.serialization formats as two required string
 * elements: imagePath at index 0 and target at index 1. serialize writes both in order.
 * deserialize reads them in any order, sets a mask bit for each one found, and passes the mask and
 * both values, either of which may be null, to the HometownTaxBanner constructor.
 */
package provider.data

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.UnknownFieldException

@OptIn(InternalSerializationApi::class)
object HometownTaxBannerSerializer : GeneratedSerializer<HometownTaxBanner> {
    override val descriptor: SerialDescriptor
    init {
        // The count 2 must match the two addElement calls, and both elements are marked
        // non-optional.
        val serialDesc = PluginGeneratedSerialDescriptor("jp.co.valvilio.travel.andro.provider.data.HometownTaxBanner", this, 2)
        serialDesc.addElement("imagePath", false)
        serialDesc.addElement("target", false)
        descriptor = serialDesc
    }
    /**
     * Both entries are String serializers, in the same order as the descriptor elements.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        val classSerializer: KSerializer<*> = String.serializer()
        val classSerializer1: KSerializer<*> = String.serializer()
        return arrayOf(
                classSerializer,
                classSerializer1
        )
    }
    override fun serialize(encoder: Encoder, value: HometownTaxBanner) {
        val output: CompositeEncoder = encoder.beginStructure(descriptor)
        output.encodeStringElement(descriptor, 0, value.imagePath)
        output.encodeStringElement(descriptor, 1, value.target)
        output.endStructure(descriptor)
    }
    override fun deserialize(decoder: Decoder): HometownTaxBanner {
        val inputClass = descriptor 
        val input = decoder.beginStructure(inputClass) 
        var tmpImagePath: String? = null
        var tmpTarget: String? = null
        // Bit 0x1 means imagePath was read and 0x2 means target was read; for example, input with
        // only target gives a mask of 0x2 and a null image path.
        var bitMask0 : Int = 0x0

        loop@ while (true) {
            val index = input.decodeElementIndex(inputClass)
            // Any index other than 0, 1 and DECODE_DONE throws UnknownFieldException.
            when (index) {
                CompositeDecoder.DECODE_DONE -> break@loop
                0 -> {
                    tmpImagePath = input.decodeStringElement(inputClass, 0)
                    bitMask0 = bitMask0 or 0x1
                }
                1 -> {
                    tmpTarget = input.decodeStringElement(inputClass, 1)
                    bitMask0 = bitMask0 or 0x2
                }
                else -> throw UnknownFieldException(index)
            }
        }
        input.endStructure(inputClass) 
        return HometownTaxBanner(bitMask0, tmpImagePath, tmpTarget)
    }
}
