/*
 * Reads and writes PagingInfo as a structure of five non-null Int elements: first, last, page,
 * pageCount and recordCount, at indexes 0 to 4. The descriptor, childSerializers, deserialize and
 * serialize all rely on that same index order. Decoding records in a bit mask which indexes
 * arrived and passes it to the PagingInfo constructor together with the five values.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(InternalSerializationApi::class)

package app.reservation.data

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.IntSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

object PagingInfoSerializer2 : GeneratedSerializer<PagingInfo> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("jp.co.valvilio.travel.andro.reservation.data.ReservationDetail.Body.PagingInfo", this, 5)
        .apply {
            addElement("first", false)
            addElement("last", false)
            addElement("page", false)
            addElement("pageCount", false)
            addElement("recordCount", false)

        }

    /**
     * These are plain IntSerializer instances without nullable, so no element accepts null, unlike
     * the all-nullable list in ItineraryAirsSerializer.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
            IntSerializer,
            IntSerializer,
            IntSerializer,
            IntSerializer,
            IntSerializer,
        )
    }

    override fun deserialize(decoder: Decoder): PagingInfo {
        val dec = decoder.beginStructure(descriptor)
        // bit mask of the elements that were read
        var seen = 0
        // The locals default to 0 rather than null, so a missing element reaches the constructor
        // as 0. Only its clear bit in the mask tells it apart from an explicit 0.
        var first = 0
        var last = 0
        var page = 0
        var pageCount = 0
        var recordCount = 0

        loop@ while (true) {
            when (val index = dec.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> break@loop
                0 -> {
                    // decodeIntElement reads a primitive int directly, and a duplicate element
                    // overwrites the earlier value.
                    first = dec.decodeIntElement(descriptor, 0)
                    seen = seen or 0x1
                }
                1 -> {
                    last = dec.decodeIntElement(descriptor, 1)
                    seen = seen or 0x2
                }
                2 -> {
                    page = dec.decodeIntElement(descriptor, 2)
                    seen = seen or 0x4
                }
                3 -> {
                    pageCount = dec.decodeIntElement(descriptor, 3)
                    seen = seen or 0x8
                }
                4 -> {
                    recordCount = dec.decodeIntElement(descriptor, 4)
                    // recordCount at index 4 sets 0x10; with all five elements present the mask is
                    // 0x1F, which is 31.
                    seen = seen or 0x10
                }
                else -> throw UnknownFieldException(index)
            }
        }
        dec.endStructure(descriptor)
        return PagingInfo(
        seen,
        first,
        last,
        page,
        pageCount,
        recordCount,
        )

    }

    override fun serialize(encoder: Encoder, value: PagingInfo) {
        val enc = encoder.beginStructure(descriptor)
        // All five values are written in index order with no null handling, since every field is a
        // plain Int.
        enc.encodeIntElement(descriptor, 0, value.first)
        enc.encodeIntElement(descriptor, 1, value.last)
        enc.encodeIntElement(descriptor, 2, value.page)
        enc.encodeIntElement(descriptor, 3, value.pageCount)
        enc.encodeIntElement(descriptor, 4, value.recordCount)

        enc.endStructure(descriptor)
    }
}
