/*
 * Encodes Body as a two-element structure, with booking at index 0 and pagingInfo at index 1. The
 * booking list serializer comes from Body's childSerializers, and paging info goes through
 * PagingInfoSerializer2. Decoding takes elements in whatever order the decoder reports them and
 * records each arrival in a bit set. It throws when either key is absent, although either value
 * may itself be null. Encoding writes both elements in index order, nulls included.
 */
@file:OptIn(InternalSerializationApi::class)

package app.reservation.data

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

internal object BodySerializer : GeneratedSerializer<Body> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("jp.co.valvilio.travel.andro.reservation.data.ReservationDetail.Body", this, 2)
            .apply {
                addElement("booking", false)
                addElement("pagingInfo", false)
            }

    // The list serializer for "booking" is kept by Body
    @Suppress("UNCHECKED_CAST")
    private val bookingSerializer: KSerializer<List<Booking2>>
        get() = Body.childSerializers()[0] as KSerializer<List<Booking2>>

    /**
     * Entries must follow the descriptor's index order. Both are wrapped nullable so that an
     * explicit null value is accepted.
     */
    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(
            bookingSerializer.nullable,
            PagingInfoSerializer2.nullable
        )

    @Suppress("MagicNumber")
    override fun deserialize(decoder: Decoder): Body {
        val struct = decoder.beginStructure(descriptor)
        // The serializer is read once before the loop, so the getter's childSerializers lookup and
        // cast are not repeated for every element.
        val booking_ = bookingSerializer
        var booking: List<Booking2>? = null
        var isLoop = true
        var pagingInfo: PagingInfo? = null
        // Bit set of the elements read, to report missing required fields
        var seen = 0
        while (isLoop) {
            val i = struct.decodeElementIndex(descriptor)
            // Index 0 sets bit 0x1 and index 1 sets bit 0x2. The -1 end marker is excluded, so it
            // never sets a bit.
            if (i >= 0) seen = seen or (1 shl i)
            when (i) {
                -1 -> isLoop = false
                0 -> booking = struct.decodeNullableSerializableElement(descriptor, i, booking_, booking)
                1 -> pagingInfo = struct.decodeNullableSerializableElement(descriptor, i, PagingInfoSerializer2, pagingInfo)
                else -> throw UnknownFieldException(i)
            }
        }
        struct.endStructure(descriptor)
        // Both bits must be set. Input carrying only booking leaves seen at 0x1 and is rejected
        // here for lacking pagingInfo.
        if ((seen and 0x3) != 0x3) throwMissingFieldException(seen, 0x3, descriptor)
        return Body(booking, pagingInfo)
    }

    override fun serialize(encoder: Encoder, value: Body) {
        val struct = encoder.beginStructure(descriptor)
        struct.encodeNullableSerializableElement(descriptor, 0, bookingSerializer, value.booking)
        struct.encodeNullableSerializableElement(descriptor, 1, PagingInfoSerializer2, value.pagingInfo)
        struct.endStructure(descriptor)
    }
}
