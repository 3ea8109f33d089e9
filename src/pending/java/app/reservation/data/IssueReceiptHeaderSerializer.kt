/*
 * Reads and writes IssueReceiptInfo.Header by hand, in the form the serialization plugin
 * generates, as a structure with two required string elements. The descriptor fixes the element
 * names and indexes that both deserialize and serialize depend on. Decoding loops over element
 * indexes until the decoder reports the end, records each element read in a bit mask, and fails
 * unless both bits are set.
 */
package app.reservation.data

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException
import kotlinx.serialization.UnknownFieldException

@OptIn(InternalSerializationApi::class)
object IssueReceiptHeaderSerializer :
    GeneratedSerializer<IssueReceiptInfo.Header> {
    /**
     * The count 2 must match the number of addElement calls, and the order of those calls sets the
     * indexes: Status is 0 and StatusMsg is 1. The false flag marks each element as not optional.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("jp.co.valvilio.travel.andro.reservation.data.IssueReceiptInfo.Header", this, 2).apply {
            addElement(
                "Status",
                false
            )
            addElement("StatusMsg", false)
        }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        String.serializer(),
        String.serializer()
    )

    override fun deserialize(decoder: Decoder): IssueReceiptInfo.Header {
        val compositeDecoder =
            decoder.beginStructure(this.descriptor)
        var reading = true
        // Bit mask of the elements that were read
        var seen = 0
        var status: String? = null
        var statusMsg: String? = null
        while (reading) {
            // -1 is the decoder's end-of-structure signal, and an index other than 0 or 1 is
            // rejected with UnknownFieldException.
            when (val decodeElementIndex: Int =
                compositeDecoder.decodeElementIndex(this.descriptor)) {
                -1 -> {
                    reading = false
                }

                0 -> {
                    status = compositeDecoder.decodeStringElement(this.descriptor, 0)
                    // Status sets bit value 1 and StatusMsg sets bit value 2, so the mask is 3
                    // once both have been read.
                    seen = seen or 1
                }

                1 -> {
                    statusMsg = compositeDecoder.decodeStringElement(this.descriptor, 1)
                    seen = seen or 2
                }

                else -> {
                    throw UnknownFieldException(decodeElementIndex)
                }
            }
        }
        compositeDecoder.endStructure(this.descriptor)
        // Both elements are required
        if (seen and 3 != 3) {
            // If only Status was read, the mask is 1, not 3, and the exception reports the
            // elements whose bits are missing, here StatusMsg.
            throwMissingFieldException(seen, 3, this.descriptor)
        }
        // The mask check guarantees that both locals were assigned non-null strings, so these
        // assertions cannot fail.
        return IssueReceiptInfo.Header(status!!, statusMsg!!)
    }

    /**
     * Writes both elements in index order between beginStructure and endStructure.
     */
    override fun serialize(
        encoder: Encoder,
        value: IssueReceiptInfo.Header
    ) {
        val compositeEncoder =
            encoder.beginStructure(this.descriptor)
        compositeEncoder.encodeStringElement(
            this.descriptor,
            0,
            value.status
        )
        compositeEncoder.encodeStringElement(
            this.descriptor,
            1,
            value.statusMsg
        )
        compositeEncoder.endStructure(this.descriptor)
    }
}
