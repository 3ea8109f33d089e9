/*
 * kotlinx.serialization serializer for RoomingResponse that maps six required boolean elements,
 * acceptsUpClass through acceptsInfantWithoutMB, to descriptor indices 0 to 5. The init block
 * registers the names in that order, and both deserialize and serialize rely on the same
 * numbering. Decoding reads whatever elements the decoder yields, records which ones arrived in a
 * bitmask, and passes the mask and the values to the RoomingResponse constructor. Encoding always
 * writes all six.
 */
package booking.steptwo.responses

import kotlinx.serialization.builtins.serializer

@OptIn(kotlinx.serialization.InternalSerializationApi::class)
internal object RoomingResponseSerializer : kotlinx.serialization.internal.GeneratedSerializer<RoomingResponse> {
    public override val descriptor: kotlinx.serialization.descriptors.SerialDescriptor
    init {
        // The count of six must match the addElement calls below and the size of the serializer
        // array.
        val serialDescriptor =
            kotlinx.serialization.internal.PluginGeneratedSerialDescriptor("jp.co.valvilio.travel.andro.bookingsteps.bookingsteps.steptwo.data.model.responses.RoomingResponse",
                this, 6)
        // Each false argument marks the element as not optional.
        serialDescriptor.addElement("acceptsUpClass", false)
        serialDescriptor.addElement("acceptsLowClass", false)
        serialDescriptor.addElement("acceptsInfantWithMB", false)
        serialDescriptor.addElement("acceptsInfantWithM", false)
        serialDescriptor.addElement("acceptsInfantWithB", false)
        serialDescriptor.addElement("acceptsInfantWithoutMB", false)
        descriptor = serialDescriptor
    }
    /**
     * The getter runs on every access and builds a new array of six Boolean serializers each time.
     */
    private inline val typeParametersSerializers: Array<kotlinx.serialization.KSerializer<*>>
        get() = arrayOf(Boolean.serializer(),
            Boolean.serializer(),
            Boolean.serializer(),
            Boolean.serializer(),
            Boolean.serializer(),
            Boolean.serializer())
    public override fun childSerializers(): Array<out kotlinx.serialization.KSerializer<*>> = typeParametersSerializers

    public override fun deserialize(decoder: kotlinx.serialization.encoding.Decoder): RoomingResponse {
        val localDescriptor = descriptor
        val localInput = decoder.beginStructure(localDescriptor)
        // bit n is set once element n has been read
        var bitMask_0 = 0
        // Absent elements keep false here, so only the bitmask, not these values, shows whether an
        // element was actually read.
        var local0 = false
        var local1 = false
        var local2 = false
        var local3 = false
        var local4 = false
        var local5 = false
        var input = true
        while (input) {
            // The loop runs until the decoder returns -1. An index outside 0 to 5 throws
            // UnknownFieldException, and a repeated index overwrites the earlier value.
            when (val index = localInput.decodeElementIndex(localDescriptor)) {
                -1 -> {
                    input = false
                }

                0 -> {
                    // Booleans go through the primitive element decoder, so deserialize never
                    // consults the serializer array.
                    local0 = localInput.decodeBooleanElement(localDescriptor, 0)
                    bitMask_0 = bitMask_0 or (1 shl 0)
                }

                1 -> {
                    local1 = localInput.decodeBooleanElement(localDescriptor, 1)
                    bitMask_0 = bitMask_0 or (1 shl 1)
                }

                2 -> {
                    local2 = localInput.decodeBooleanElement(localDescriptor, 2)
                    bitMask_0 = bitMask_0 or (1 shl 2)
                }

                3 -> {
                    local3 = localInput.decodeBooleanElement(localDescriptor, 3)
                    bitMask_0 = bitMask_0 or (1 shl 3)
                }

                4 -> {
                    local4 = localInput.decodeBooleanElement(localDescriptor, 4)
                    bitMask_0 = bitMask_0 or (1 shl 4)
                }

                5 -> {
                    local5 = localInput.decodeBooleanElement(localDescriptor, 5)
                    bitMask_0 = bitMask_0 or (1 shl 5)
                }

                else -> throw kotlinx.serialization.UnknownFieldException(index)
            }
        }
        localInput.endStructure(localDescriptor)
        // Example: input with only acceptsUpClass and acceptsInfantWithM gives mask 1 + 8 = 9, and
        // the other four locals stay false.
        return RoomingResponse(bitMask_0, local0, local1, local2, local3, local4, local5)
    }

    public override fun serialize(encoder: kotlinx.serialization.encoding.Encoder, obj: RoomingResponse) {
        val localDescriptor = descriptor
        val localOutput = encoder.beginStructure(localDescriptor)
        // Fields are written in index order 0 to 5, matching the descriptor, whatever their
        // values.
        localOutput.encodeBooleanElement(localDescriptor, 0, obj.acceptsUpClass)
        localOutput.encodeBooleanElement(localDescriptor, 1, obj.acceptsLowClass)
        localOutput.encodeBooleanElement(localDescriptor, 2, obj.acceptsInfantWithMB)
        localOutput.encodeBooleanElement(localDescriptor, 3, obj.acceptsInfantWithM)
        localOutput.encodeBooleanElement(localDescriptor, 4, obj.acceptsInfantWithB)
        localOutput.encodeBooleanElement(localDescriptor, 5, obj.acceptsInfantWithoutMB)
        localOutput.endStructure(localDescriptor)
    }
}
