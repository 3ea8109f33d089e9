/*
 * kotlinx.serialization serializer for MealAvailabilityResponse with two required elements,
 * hasBreakfast and hasDinner, each handled as a PriceDto through the element serializers taken
 * from MealAvailabilityResponse.childSerializers. The init block builds the descriptor once. Both
 * deserialize and serialize address elements by the index fixed there, so the addElement order,
 * the serializer array and the constructor arguments must stay aligned. Decoding collects values
 * and a presence bitmask, then hands both to the class constructor.
 */
package booking.steptwo.responses

@OptIn(kotlinx.serialization.InternalSerializationApi::class)
internal object MealAvailabilityResponseSerializer : kotlinx.serialization.internal.GeneratedSerializer<MealAvailabilityResponse> {
    public override val descriptor: kotlinx.serialization.descriptors.SerialDescriptor

    /**
     * Read through a getter on each access, and the serializer at index n serves element n of the
     * descriptor.
     */
    private inline val typeParametersSerializers: Array<kotlinx.serialization.KSerializer<*>>
        get() = MealAvailabilityResponse.childSerializers
    init {
        val serialDescriptor =
            kotlinx.serialization.internal.PluginGeneratedSerialDescriptor("jp.co.valvilio.travel.andro.bookingsteps.bookingsteps.steptwo.data.model.responses.MealAvailabilityResponse",
                this, 2)
        // The false argument marks the element as not optional.
        serialDescriptor.addElement("hasBreakfast", false)
        serialDescriptor.addElement("hasDinner", false)
        descriptor = serialDescriptor
    }
    public override fun childSerializers(): Array<out kotlinx.serialization.KSerializer<*>> {
        val elemSerializers = typeParametersSerializers
        return arrayOf(elemSerializers[0],
            elemSerializers[1])
    }

    public override fun deserialize(decoder: kotlinx.serialization.encoding.Decoder): MealAvailabilityResponse {
        val localDescriptor = descriptor
        val localInput = decoder.beginStructure(localDescriptor)
        val typeParametersSerializers = typeParametersSerializers
        // bit n is set once element n has been read
        var bitMask_0 = 0
        // These start as null, so an element absent from the input leaves its slot null.
        var local0 = null as (PriceDto?)
        var local1 = null as (PriceDto?)
        var input = true
        while (input) {
            // Elements may arrive in whatever order the decoder reports them. -1 ends the loop,
            // and any index other than 0 or 1 throws UnknownFieldException.
            when (val index = localInput.decodeElementIndex(localDescriptor)) {
                -1 -> {
                    input = false
                }

                0 -> {
                    // The current value is passed in as the previous value, so a repeated element
                    // is decoded with the earlier one available, and the result replaces it.
                    local0 = localInput.decodeSerializableElement(localDescriptor, 0,
                        typeParametersSerializers[0], local0) as PriceDto
                    bitMask_0 = bitMask_0 or (1 shl 0)
                }

                1 -> {
                    local1 = localInput.decodeSerializableElement(localDescriptor, 1,
                        typeParametersSerializers[1], local1) as PriceDto
                    bitMask_0 = bitMask_0 or (1 shl 1)
                }

                else -> throw kotlinx.serialization.UnknownFieldException(index)
            }
        }
        localInput.endStructure(localDescriptor)
        // Example: input holding only hasDinner ends with mask 0b10 = 2 and local0 still null, and
        // both are passed to the constructor as they are.
        return MealAvailabilityResponse(bitMask_0, local0, local1)
    }

    /**
     * This always writes both elements, in index order, and never skips defaults.
     */
    public override fun serialize(encoder: kotlinx.serialization.encoding.Encoder, obj: MealAvailabilityResponse) {
        val localDescriptor = descriptor
        val localOutput = encoder.beginStructure(localDescriptor)
        val typeParametersSerializers = typeParametersSerializers
        localOutput.encodeSerializableElement(localDescriptor, 0,
            typeParametersSerializers[0] as kotlinx.serialization.KSerializer<PriceDto>, obj.hasBreakfast)
        localOutput.encodeSerializableElement(localDescriptor, 1,
            typeParametersSerializers[1] as kotlinx.serialization.KSerializer<PriceDto>, obj.hasDinner)
        localOutput.endStructure(localDescriptor)
    }
}
