/*
 * Serializes HometownTaxSetting as two elements. The banner at index 0 is delegated to
 * HometownTaxBannerSerializer2, and the textLink at index 1 is delegated to
 * HometownTaxTextLinkSerializer and may be null. serialize writes banner and then textLink.
 * deserialize takes elements in any order, sets a mask bit for each one read, and gives the mask
 * and both values to HometownTaxSetting's constructor. childSerializers follows the same index
 * order and wraps the text-link serializer as nullable, so the element's metadata matches the
 * nullable encode and decode calls.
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

object HometownTaxSettingSerializer : GeneratedSerializer<HometownTaxSetting> {
    override val descriptor: SerialDescriptor
    init {
        val serialDesc = PluginGeneratedSerialDescriptor("jp.co.valvilio.travel.andro.provider.data.HometownTaxSetting", this, 2)
        serialDesc.addElement("banner", false)
        serialDesc.addElement("textLink", false)
        descriptor = serialDesc
    }

    override fun serialize(encoder: Encoder, value: HometownTaxSetting) {
        val output = encoder.beginStructure(descriptor)
        var processedBanner = value.banner
        output.encodeSerializableElement(descriptor, 0, HometownTaxBannerSerializer2, processedBanner) // Setup banner
        // The nullable encode path writes a null textLink as null instead of passing it to
        // HometownTaxTextLinkSerializer.
        output.encodeNullableSerializableElement(descriptor, 1, HometownTaxTextLinkSerializer, value.textLink)
        output.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): HometownTaxSetting {
        val output = decoder.beginStructure(descriptor)
        // Bit i is set once element i has been read
        var mask = 0
        var banner: Banner2? = null
        var textLink: TextLink? = null
        var inputLoop = true
        while (inputLoop) {
            var inputSwitch = output.decodeElementIndex(descriptor)
            when (inputSwitch) {
                -1 -> inputLoop = false
                0 -> {
                    // The banner decoded so far is handed back as the previous value, which the
                    // decoder may use if the same element appears again.
                    banner = output.decodeSerializableElement(descriptor, 0, HometownTaxBannerSerializer2, banner) as Banner2?
                    mask = mask or 0x1
                }
                1 -> {
                    textLink = output.decodeNullableSerializableElement(descriptor, 1, HometownTaxTextLinkSerializer, textLink) as TextLink?
                    mask = mask or 0x2
                }
                else -> throw UnknownFieldException(inputSwitch)
            }
        }
        output.endStructure(descriptor)
        // If the input holds only banner, mask is 0x1 and textLink is still null.
        return HometownTaxSetting(mask, banner, textLink)
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(HometownTaxBannerSerializer2,
            HometownTaxTextLinkSerializer.nullable)
    }
}
