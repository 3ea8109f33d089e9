/*
 * Hand-written kotlinx.serialization serializer for GuestNumDetail, which has nine Int counts,
 * each optional in the wire format. The element indices 0 to 8 in the descriptor tie everything
 * together. The same order must hold in childSerializers, in the branches of deserialize, in the
 * encode indices of serialize, and in the positional arguments of the GuestNumDetail constructor.
 * Adding or reordering a field means updating all of these together. Each field starts at 0 on
 * decode, so a missing key gives 0. On encode, a field equal to 0 is skipped unless the format
 * asks for defaults to be encoded. Step2RequestSerializer uses this object as the element
 * serializer for its guestNumDetails list.
 */
package app.booking.steptwo

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
internal object GuestNumDetailSerializer : GeneratedSerializer<GuestNumDetail> {
    /**
     * The serial name is fixed here, so the descriptor's name does not follow the Kotlin package.
     * The 9 is the element count. The true passed to each addElement marks that element optional,
     * so decoding accepts input without it.
     */
    override val descriptor: SerialDescriptor =
        object : PluginGeneratedSerialDescriptor("jp.co.valvilio.travel.andro.bookingsteps.bookingsteps.steptwo.data.model.requests.GuestNumDetail", this, 9) {
            init {
                addElement("totalGuestNum", true)
                addElement("adultNum", true)
                addElement("childrenNum", true)
                addElement("upClassNum", true)
                addElement("lowClassNum", true)
                addElement("infantWithMBNum", true)
                addElement("infantWithMNum", true)
                addElement("infantWithBNum", true)
                addElement("infantWithoutMBNum", true)
            }
        }

    /**
     * One Int serializer per descriptor element, in index order.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(Int.serializer(), Int.serializer(), Int.serializer(),
            Int.serializer(), Int.serializer(), Int.serializer(),
            Int.serializer(), Int.serializer(), Int.serializer())
    }

    /**
     * Reads elements in whatever order the decoder reports them, until DECODE_DONE. Example: the
     * input {"adultNum":2,"childrenNum":1} sets only indices 1 and 2 and gives GuestNumDetail(0,
     * 2, 1, 0, 0, 0, 0, 0, 0). If a key appears twice, the later value overwrites the earlier one.
     */
    override fun deserialize(decoder: Decoder): GuestNumDetail {
        val composite = decoder.beginStructure(descriptor)
        var index = 0
        var shouldContinue = true
        var totalGuestNum = 0
        var adultNum = 0
        var childrenNum = 0
        var upClassNum = 0
        var lowClassNum = 0
        var infantWithMBNum = 0
        var infantWithMNum = 0
        var infantWithBNum = 0
        var infantWithoutMBNum = 0

        while (shouldContinue) {
            index = composite.decodeElementIndex(descriptor)
            when(index) {
                0 -> totalGuestNum = composite.decodeIntElement(descriptor, 0)
                1 -> adultNum = composite.decodeIntElement(descriptor, 1)
                2 -> childrenNum = composite.decodeIntElement(descriptor, 2)
                3 -> upClassNum = composite.decodeIntElement(descriptor, 3)
                4 -> lowClassNum = composite.decodeIntElement(descriptor, 4)
                5 -> infantWithMBNum = composite.decodeIntElement(descriptor, 5)
                6 -> infantWithMNum = composite.decodeIntElement(descriptor, 6)
                7 -> infantWithBNum = composite.decodeIntElement(descriptor, 7)
                8 -> infantWithoutMBNum = composite.decodeIntElement(descriptor, 8)
                // DECODE_DONE ends the loop. Any index outside 0 to 8 is not part of this
                // descriptor and raises UnknownFieldException.
                CompositeDecoder.DECODE_DONE -> shouldContinue = false
                else -> throw UnknownFieldException(index)
            }
        }

        // endStructure has to follow the loop so the decoder can close the object and check what
        // comes after it.
        composite.endStructure(descriptor)
        // Positional arguments in descriptor order, so swapping two locals here would silently
        // swap those fields.
        return GuestNumDetail(totalGuestNum, adultNum, childrenNum, upClassNum, lowClassNum, infantWithMBNum, infantWithMNum, infantWithBNum, infantWithoutMBNum)

    }

    /**
     * Writes a field only when it is nonzero or the format asks for defaults. Example:
     * totalGuestNum=3, adultNum=3 and the rest 0 encodes as {"totalGuestNum":3,"adultNum":3} with
     * default settings. With defaults encoded, all nine keys are written.
     */
    override fun serialize(encoder: Encoder, value: GuestNumDetail) {
        val output = encoder.beginStructure(descriptor)
        if (output.shouldEncodeElementDefault(descriptor, 0) || value.totalGuestNum != 0) {
            output.encodeIntElement(descriptor, 0, value.totalGuestNum)
        }

        if (output.shouldEncodeElementDefault(descriptor, 1) || value.adultNum != 0) {
            output.encodeIntElement(descriptor, 1, value.adultNum)
        }

        if (output.shouldEncodeElementDefault(descriptor, 2) || value.childrenNum != 0) {
            output.encodeIntElement(descriptor, 2, value.childrenNum)
        }

        if (output.shouldEncodeElementDefault(descriptor, 3) || value.upClassNum != 0) {
            output.encodeIntElement(descriptor, 3, value.upClassNum)
        }

        if (output.shouldEncodeElementDefault(descriptor, 4) || value.lowClassNum != 0) {
            output.encodeIntElement(descriptor, 4, value.lowClassNum)
        }

        if (output.shouldEncodeElementDefault(descriptor, 5) || value.infantWithMBNum != 0) {
            output.encodeIntElement(descriptor, 5, value.infantWithMBNum)
        }

        if (output.shouldEncodeElementDefault(descriptor, 6) || value.infantWithMNum != 0) {
            output.encodeIntElement(descriptor, 6, value.infantWithMNum)
        }

        if (output.shouldEncodeElementDefault(descriptor, 7) || value.infantWithBNum != 0) {
            output.encodeIntElement(descriptor, 7, value.infantWithBNum)
        }

        if (output.shouldEncodeElementDefault(descriptor, 8) || value.infantWithoutMBNum != 0) {
            output.encodeIntElement(descriptor, 8, value.infantWithoutMBNum)
        }

        output.endStructure(descriptor)
    }

}
