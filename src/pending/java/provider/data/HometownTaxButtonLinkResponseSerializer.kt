/*
 * Reads and writes HometownTaxButtonLinkResponse as a structure with one element,
 * hometownTaxHotel, which HometownTaxHotelSerializer handles. deserialize loops over the element
 * indices the decoder reports, records in a mask whether the element appeared, and passes the mask
 * and the decoded hotel to the response constructor. serialize always writes that one element.
 * Both methods must match the descriptor's element name and index.
 */
package provider.data

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

object HometownTaxButtonLinkResponseSerializer : GeneratedSerializer<HometownTaxButtonLinkResponse> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("jp.co.valvilio.travel.andro.provider.data.HometownTaxButtonLinkResponse", this, 1).apply {
            addElement("hometownTaxHotel", false)
        }
    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(HometownTaxHotelSerializer)

    override fun deserialize(decoder: Decoder): HometownTaxButtonLinkResponse {
        val composite: CompositeDecoder = decoder.beginStructure(descriptor)
        var anyMore: Boolean
        // Bit mask of the elements that were present in the input
        var mask: Int = 0
        var hometownTaxHotel: HometownTaxHotel? = null
        anyMore = true
        while (anyMore) {
            val index: Int = composite.decodeElementIndex(descriptor)
            when(index) {
                -1 -> anyMore = false
                0 -> {
                    // The earlier value is passed back in, so if the key repeats, the second
                    // decode receives the first result as its previous value.
                    hometownTaxHotel = composite.decodeSerializableElement(descriptor, 0, HometownTaxHotelSerializer, hometownTaxHotel)
                    // There is only one element, so the mask ends as either 0, with the hotel left
                    // null, or 1.
                    mask = 1
                }
                else -> throw UnknownFieldException(index)
            }
        }
        composite.endStructure(descriptor)
        return HometownTaxButtonLinkResponse(mask, hometownTaxHotel)
    }

    override fun serialize(encoder: Encoder, value: HometownTaxButtonLinkResponse) {
        val composite: CompositeEncoder = encoder.beginStructure(descriptor)
        composite.encodeSerializableElement(descriptor, 0, HometownTaxHotelSerializer, value.hometownTaxHotel)
        composite.endStructure(descriptor)
    }
}
