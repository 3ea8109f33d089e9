/*
 * Serializer for ResponseBody with two elements. The booking element uses the serializer at slot 0
 * of ResponseBody.childSerializers, and the nullable pagingInfo element uses PagingInfoSerializer.
 * The descriptor is built in init. serialize writes both elements. deserialize reads them in any
 * order, sets bit 1 for booking and bit 2 for pagingInfo, and passes the resulting mask to
 * ResponseBody's constructor.
 */
package app.reservation.data

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
object ResponseBodySerializer : GeneratedSerializer<ResponseBody> {
    /**
     * Assigned only in init. Encoding, decoding and childSerializers all use indexes 0 and 1 in
     * the order declared there.
     */
    override val descriptor: SerialDescriptor

    override fun serialize(encoder: Encoder, value: ResponseBody) {
        val desc = descriptor
        val output = encoder.beginStructure(desc)
        // The slot-0 serializer comes from ResponseBody without a usable type, so it is cast to
        // KSerializer<Any?> to accept value.booking. It is written with the non-nullable element
        // call.
        @Suppress("UNCHECKED_CAST")
        output.encodeSerializableElement(
            desc,
            0,
            ResponseBody.childSerializers[0] as KSerializer<Any?>,
            value.booking
        )
        output.encodeNullableSerializableElement(desc, 1, PagingInfoSerializer, value.pagingInfo)
        output.endStructure(desc)
    }

    override fun deserialize(decoder: Decoder): ResponseBody {
        val desc = descriptor
        val input = decoder.beginStructure(desc)
        val serializers = ResponseBody.childSerializers
        var booking: List<*>? = null
        var reading = true
        var bitMask = 0
        var pagingInfo: PagingInfo? = null
        while (reading) {
            when (val index = input.decodeElementIndex(desc)) {
                CompositeDecoder.DECODE_DONE -> reading = false
                0 -> {
                    // The decoded value is cast to List<*>?, so the serializer at slot 0 must
                    // produce a list.
                    booking = input.decodeSerializableElement(
                        desc,
                        0,
                        serializers[0],
                        booking
                    ) as List<*>?
                    bitMask = bitMask or 1
                }
                1 -> {
                    pagingInfo = input.decodeNullableSerializableElement(
                        desc,
                        1,
                        PagingInfoSerializer,
                        pagingInfo
                    )
                    bitMask = bitMask or 2
                }
                else -> throw UnknownFieldException(index)
            }
        }
        input.endStructure(desc)
        // For example, input holding only pagingInfo gives mask 2 and a null booking.
        return ResponseBody(
            bitMask,
            booking,
            pagingInfo
        )
    }

    /**
     * Slot 0 reuses ResponseBody's serializer unchanged, while PagingInfoSerializer is wrapped
     * with nullable.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf<KSerializer<*>>(
            ResponseBody.childSerializers[0],
            PagingInfoSerializer.nullable
        )
    }

    init {
        val serialDesc = PluginGeneratedSerialDescriptor(
            "jp.co.valvilio.travel.andro.reservation.data.ResponseBody",
            ResponseBodySerializer,
            2
        )
        serialDesc.addElement(
            "booking",
            false
        )
        serialDesc.addElement("pagingInfo", false)
        descriptor = serialDesc
    }
}
