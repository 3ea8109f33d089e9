/*
 * Converts ReservationList to and from any kotlinx.serialization format as four elements, offset,
 * limit, total and reservations, indexed 0 to 3 by the descriptor. deserialize reads them in
 * decoder order into locals, sets one mask bit per decoded index, and passes mask with the values
 * to the ReservationList constructor; serialize writes all four in index order. Index 3 uses
 * ReservationList.serializers[3] in childSerializers, deserialize and serialize alike.
 */
package app.reservation.data

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.IntSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@Suppress(
    "NAME_SHADOWING",
    "UNCHECKED_CAST",
    "MISSING_DEPENDENCY_CLASS",
    "MISSING_DEPENDENCY_SUPERCLASS",
    "RESOLUTION_TO_CLASSIFIER",
)
object ReservationListSerializer : GeneratedSerializer<ReservationList> {
    /**
     * The serial name is the string passed here. 4 matches the four addElement calls, which assign
     * indices 0 to 3 in call order, none of them optional.
     */
    @Suppress("UnusedPrivateProperty")
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("jp.co.valvilio.travel.andro.reservation.data.ReservationList", this, 4)
            .apply {
                addElement("offset", false)
                addElement("limit", false)
                addElement("total", false)
                addElement("reservations", false)
            }

    /**
     * Entries follow descriptor order; the three counts are plain Ints.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        IntSerializer,
        IntSerializer,
        IntSerializer,
        ReservationList.serializers[3],
    )

    @Suppress("NestedBlockDepth")
    override fun deserialize(decoder: Decoder): ReservationList = run {
        val descriptor: SerialDescriptor = descriptor
        val composite: CompositeDecoder = decoder.beginStructure(descriptor)
        // For input holding only offset and reservations, mask ends as 0x1 or 0x8 = 0x9, while
        // limit and total stay 0.
        var mask = 0
        var offset = 0
        var limit = 0
        var total = 0
        var reservations: List<ReservationItem>? = null
        var decoding = true
        while (decoding) {
            // -1 (CompositeDecoder.DECODE_DONE) ends the loop; an index above 3 throws
            // UnknownFieldException.
            when (val index = composite.decodeElementIndex(descriptor)) {
                -1 -> decoding = false
                0 -> {
                    offset = composite.decodeIntElement(descriptor, 0)
                    mask = mask or 0x1
                }
                1 -> {
                    limit = composite.decodeIntElement(descriptor, 1)
                    mask = mask or 0x2
                }
                2 -> {
                    total = composite.decodeIntElement(descriptor, 2)
                    mask = mask or 0x4
                }
                3 -> {
                    // The current list is passed as previousValue, for decoders that merge a
                    // repeated element.
                    reservations = composite.decodeSerializableElement(
                        descriptor,
                        3,
                        ReservationList.serializers[3],
                        reservations,
                    ) as List<ReservationItem>?
                    mask = mask or 0x8
                }
                else -> throw UnknownFieldException(index)
            }
        }
        composite.endStructure(descriptor)
        // The constructor takes mask first, then the values in element order.
        ReservationList(mask, offset, limit, total, reservations)
    }

    @Suppress("NestedBlockDepth")
    override fun serialize(encoder: Encoder, value: ReservationList) = run {
        val descriptor: SerialDescriptor = descriptor
        val composite: CompositeEncoder = encoder.beginStructure(descriptor)
        composite.encodeIntElement(descriptor, 0, value.offset)
        composite.encodeIntElement(descriptor, 1, value.limit)
        composite.encodeIntElement(descriptor, 2, value.total)
        // Cast to KSerializer<Any?> so that the entry accepts value.reservations.
        composite.encodeSerializableElement(
            descriptor,
            3,
            ReservationList.serializers[3] as KSerializer<Any?>,
            value.reservations,
        )
        composite.endStructure(descriptor)
    }
}
