/*
 * Encodes and decodes Header as a structure of two nullable elements named Status and StatusMsg.
 * Reading loops over the element indices the decoder reports, stores each value and sets a bit in
 * a mask, then hands the mask and both values to Header's constructor; writing emits both elements
 * in index order. Element 0 goes through Header's first child serializer and element 1 through the
 * String serializer, in both directions.
 */
package app.reservation.data

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
object BusDetailHeaderSerializer : GeneratedSerializer<Header> {
    /**
     * Both elements are registered as not optional, and the order of the addElement calls fixes
     * the indices 0 and 1 that the read and write code use.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("jp.co.valvilio.travel.andro.reservation.data.ReservationBusDetailInfo.Header", this, 2).apply {
            addElement("Status", false)
            addElement("StatusMsg", false)
        }

    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(
            Header.childSerializers[0].nullable,
            String.serializer().nullable,
        )

    override fun deserialize(decoder: Decoder): Header {
        val descriptor: SerialDescriptor = descriptor
        val compositeDecoder = decoder.beginStructure(descriptor)
        val serializersModule = Header.childSerializers
        var status: BusStatus? = null
        var statusMsg: String? = null
        var i: Int
        var bitMask0 = 0
        var decodeElementIndex = true
        // The loop ends when the decoder returns -1 for the end of the structure; any other index
        // outside 0 and 1 throws UnknownFieldException.
        while (decodeElementIndex) {
            i = compositeDecoder.decodeElementIndex(descriptor)
            when (i) {
                -1 -> decodeElementIndex = false
                0 -> {
                    status = compositeDecoder.decodeNullableSerializableElement(
                        descriptor,
                        0,
                        serializersModule[0],
                        status
                    )
                    // Bit 1 marks Status and bit 2 marks StatusMsg, so input carrying only Status
                    // gives a mask of 1, and input carrying both gives 3.
                    bitMask0 = bitMask0 or 1
                }

                1 -> {
                    statusMsg = compositeDecoder.decodeNullableSerializableElement(
                        descriptor,
                        1,
                        String.serializer(),
                        statusMsg
                    )
                    bitMask0 = bitMask0 or 2
                }

                else -> throw UnknownFieldException(i)
            }
        }
        compositeDecoder.endStructure(descriptor)
        // The mask of read elements lets the constructor reject missing required fields.
        return Header(bitMask0, status, statusMsg)
    }

    override fun serialize(
        encoder: Encoder,
        value: Header
    ) {
        val descriptor: SerialDescriptor = descriptor
        val compositeEncoder = encoder.beginStructure(descriptor)
        val serializersModule = Header.childSerializers
        // Both elements are written even when their values are null.
        compositeEncoder.encodeNullableSerializableElement(descriptor, 0, serializersModule[0], value.status)
        compositeEncoder.encodeNullableSerializableElement(descriptor, 1, String.serializer(), value.statusMsg)
        compositeEncoder.endStructure(descriptor)
    }
}
