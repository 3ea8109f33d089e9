/*
 * Reads and writes a Body as two nullable elements: a booking list whose serializer comes from
 * index 0 of Body.childSerializers, and a PagingInfo handled by PagingInfoSerializer2. Decoding
 * records which of the two were read in a two-bit mask passed to the Body constructor. Encoding
 * always writes both elements in index order.
 */
@file:OptIn(InternalSerializationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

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

object ReservationDpDetailInfoBodySerializer : GeneratedSerializer<Body> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("jp.co.valvilio.travel.andro.reservation.data.ReservationDpDetailInfo.Body", this, 2).apply {
            addElement("booking", false)
            addElement("pagingInfo", false)
        }

    /**
     * Entry 0 wraps the index-0 serializer of Body.childSerializers as nullable, the same one
     * deserialize and serialize use for booking.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        (Body.childSerializers!![0] as KSerializer<Any>).nullable,
        PagingInfoSerializer2.nullable
    )

    override fun deserialize(decoder: Decoder): Body = decoder.beginStructure(descriptor).run {
        // !! throws NullPointerException if Body.childSerializers is null. Only index 0 is read
        // from it.
        val serializers = Body.childSerializers!!
        var booking: List<Any>? = null
        var pagingInfo: PagingInfo? = null
        // Bit 0x1 marks booking as read and 0x2 marks pagingInfo, so input with both gives 0x3.
        var _idx = 0
        var idx = 0
        var doRead = true
        while (doRead) {
            idx = decodeElementIndex(descriptor)
            when (idx) {
                CompositeDecoder.DECODE_DONE -> doRead = false
                0 -> {
                    // This cast is unchecked. The element type of booking depends on the index-0
                    // serializer.
                    booking = decodeNullableSerializableElement(descriptor, idx, serializers[idx], booking) as List<Any>?
                    _idx = _idx or 0x1
                }
                1 -> {
                    pagingInfo = decodeNullableSerializableElement(descriptor, idx, PagingInfoSerializer2, pagingInfo)
                    _idx = _idx or 0x2
                }
                else -> throw UnknownFieldException(idx)
            }
        }
        endStructure(descriptor)
        return@run Body(_idx, booking, pagingInfo)
    }

    /**
     * Both elements are written even when null, booking first and then pagingInfo.
     */
    override fun serialize(encoder: Encoder, value: Body) = encoder.beginStructure(descriptor).run {
        encodeNullableSerializableElement(descriptor, 0, Body.childSerializers!![0] as KSerializer<Any>, value.booking)
        encodeNullableSerializableElement(descriptor, 1, PagingInfoSerializer2, value.pagingInfo)
        endStructure(descriptor)
    }
}
