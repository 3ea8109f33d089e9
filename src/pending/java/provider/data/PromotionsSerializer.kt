/*
 * Serializes Promotions as two required nested objects, hotelList and hotelTop, delegating them to
 * HotelsListSerializer and HotelsTopSerializer. The same two serializers appear in
 * childSerializers and in both directions, bound to descriptor indexes 0 and 1. Decoding accepts
 * the elements in either order and tracks them in a two-bit mask before building the result.
 */
package provider.data

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class)
object PromotionsSerializer : GeneratedSerializer<Promotions> {
    /**
     * The serial name and element names define the keys the format reads and writes, so renaming
     * them changes which input is accepted.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("jp.co.valvilio.travel.andro.provider.data.Promotions", this, 2).apply {
        addElement("hotelList", false)
        addElement("hotelTop", false)
    }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        HotelsListSerializer,
        HotelsTopSerializer
    )

    override fun deserialize(decoder: Decoder): Promotions {
        val composite = decoder.beginStructure(this.descriptor)

        var flag = true
        var index = 0
        var seen = 0
        var local1: HotelsList? = null
        var local2: HotelsTop? = null

        while (flag) {
            // The loop ends only on -1; any index other than 0 or 1 raises UnknownFieldException.
            index = composite.decodeElementIndex(descriptor)
            @Suppress("IMPLICIT_CAST_TO_ANY")
            when (index) {
                -1 -> flag = false

                0 -> {
                    // The current local1 is passed as the previous value, so a repeated hotelList
                    // key is decoded with the earlier result available.
                    local1 = composite.decodeSerializableElement(this.descriptor, 0, HotelsListSerializer, local1)
                    seen = seen or 1
                }

                1 -> {
                    local2 = composite.decodeSerializableElement(this.descriptor, 1, HotelsTopSerializer, local2)
                    seen = seen or 2
                }

                else -> throw UnknownFieldException(index)
            }
        }

        composite.endStructure(this.descriptor)
        // Both elements are required
        if ((seen and 3) != 3) {
            // For instance, input with only hotelTop gives seen 2; 2 and 3 is 2, so hotelList is
            // reported missing before any !! runs.
            throwMissingFieldException(seen, 3, this.descriptor)
        }
        // The mask check above is what keeps these !! operators from throwing.
        return Promotions(local1!!, local2!!)
    }

    override fun serialize(encoder: Encoder, value: Promotions) {
        val composite = encoder.beginStructure(this.descriptor)

        composite.encodeSerializableElement(this.descriptor, 0, HotelsListSerializer, value.hotelList)
        composite.encodeSerializableElement(this.descriptor, 1, HotelsTopSerializer, value.hotelTop)

        composite.endStructure(this.descriptor)
    }
}
