/*
 * Reads and writes a RoomDetail as a structure of four elements: guestNumDetail, priceBreakdown,
 * mealOptions and mealSettings, in that index order. Decoding loops over whatever indices the
 * format reports. It stores each value and records its bit in a mask, which goes to the RoomDetail
 * constructor. Encoding writes all four elements in order. In every place that needs it, the
 * mealSettings serializer comes from RoomDetail.childSerializers().
 */
package app.booking.model

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

object RoomDetailSerializer : GeneratedSerializer<RoomDetail> {
    /**
     * The count 4 must equal the number of addElement calls, and false marks each element as not
     * optional.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("jp.co.valvilio.travel.andro.bookingsteps.bookingsteps.steptwo.domain.data.RoomDetail", this, 4).also {
            it.addElement("guestNumDetail", false)
            it.addElement("priceBreakdown", false)
            it.addElement("mealOptions", false)
            it.addElement("mealSettings", false)
        }

    /**
     * The order must match the descriptor indices, and entry 3 is reused from RoomDetail.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(GuestNumDetail.serializer(), PriceBreakdown.serializer(), MealOptions.serializer(), RoomDetail.childSerializers()[3])

    @Suppress("UNCHECKED_CAST")
    override fun deserialize(decoder: Decoder): RoomDetail {
        val compositeDecoder = decoder.beginStructure(descriptor)
        // Only entry 3 is read from this array; the other elements call their own serializer().
        val childSerializers = RoomDetail.childSerializers()
        var guestNumDetail: GuestNumDetail? = null
        var mealOptions: MealOptions? = null
        var priceBreakdown: PriceBreakdown? = null
        var mealSettings: List<MealSetting>? = null
        // Bit mask of the elements read so far
        var seenElements = 0
        var decoding = true
        while (decoding) {
            // Elements may arrive in any order or be absent, and -1 means none remain.
            val index = compositeDecoder.decodeElementIndex(descriptor)
            if (index == -1) {
                decoding = false
            } else if (index == 0) {
                // If an index repeats, the newer value replaces the old one and the same bit is
                // set again.
                guestNumDetail = compositeDecoder.decodeSerializableElement(descriptor, 0, GuestNumDetail.serializer(), guestNumDetail)
                // Bit n marks element n, so seeing only guestNumDetail and mealSettings gives 1 or
                // 8 = 9.
                seenElements = seenElements or 1
            } else if (index == 1) {
                priceBreakdown = compositeDecoder.decodeSerializableElement(descriptor, 1, PriceBreakdown.serializer(), priceBreakdown)
                seenElements = seenElements or 2
            } else if (index == 2) {
                mealOptions = compositeDecoder.decodeSerializableElement(descriptor, 2, MealOptions.serializer(), mealOptions)
                seenElements = seenElements or 4
            } else {
                // Any index outside 0..3 stops decoding with UnknownFieldException.
                if (index != 3) {
                    throw UnknownFieldException(index)
                }
                mealSettings = compositeDecoder.decodeSerializableElement(descriptor, 3, childSerializers[3] as KSerializer<List<MealSetting>>, mealSettings)
                seenElements = seenElements or 8
            }
        }
        compositeDecoder.endStructure(descriptor)
        // Elements that were never seen stay null, and the mask passed first records which indices
        // were decoded.
        return RoomDetail(seenElements, guestNumDetail, priceBreakdown, mealOptions, mealSettings, null)
    }

    @Suppress("UNCHECKED_CAST")
    override fun serialize(
        encoder: Encoder,
        value: RoomDetail,
    ) {
        val compositeEncoder = encoder.beginStructure(descriptor)
        val childSerializers = RoomDetail.childSerializers()
        // All four elements are written on every call, in the index order that deserialize
        // expects.
        compositeEncoder.encodeSerializableElement(descriptor, 0, GuestNumDetail.serializer(), value.guestNumDetail)
        compositeEncoder.encodeSerializableElement(descriptor, 1, PriceBreakdown.serializer(), value.priceBreakdown)
        compositeEncoder.encodeSerializableElement(descriptor, 2, MealOptions.serializer(), value.mealOptions)
        compositeEncoder.encodeSerializableElement(descriptor, 3, childSerializers[3] as KSerializer<List<MealSetting>>, value.mealSettings)
        compositeEncoder.endStructure(descriptor)
    }
}
