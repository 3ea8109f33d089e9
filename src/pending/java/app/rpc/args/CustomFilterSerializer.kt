/*
 * Converts CustomFilter to and from a one-element structure whose data field goes through the
 * sealed ProviderReviewArgs serializer held in CustomFilter.serializers. Decoding walks the
 * indexes the format reports, records arrivals in a bitmask and fails if data never came; encoding
 * always writes that single element.
 */
package app.rpc.args

import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationStrategy
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException
import navargs.ProviderReviewArgs

@OptIn(InternalSerializationApi::class)
object CustomFilterSerializer : GeneratedSerializer<CustomFilter> {
    /**
     * One required element, data, sits at index 0; passing this lets the descriptor read element
     * descriptors from childSerializers.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("jp.co.valvilio.travel.andro.common.navigation.NavArgs.CustomFilter", this, 1).apply {
        addElement(name = "data", isOptional = false)
    }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(CustomFilter.serializers[0])

    override fun deserialize(decoder: Decoder): CustomFilter {
        val descriptor = descriptor
        val composite = decoder.beginStructure(descriptor)
        var data: ProviderReviewArgs? = null
        // Bit 0x1 marks that data was decoded.
        var bitMask0 = 0
        var loop = true
        while (loop) {
            // -1 signals the end of the structure.
            when (val i = composite.decodeElementIndex(descriptor)) {
                -1 -> {
                    loop = false
                }

                0 -> {
                    // The cast is unchecked and holds only while serializers[0] stays the
                    // ProviderReviewArgs serializer. A repeated data field receives the earlier
                    // value as previousValue.
                    data = composite.decodeSerializableElement(
                        descriptor = descriptor,
                        index = 0,
                        deserializer = CustomFilter.serializers[0] as DeserializationStrategy<ProviderReviewArgs>,
                        previousValue = data
                    )
                    bitMask0 = bitMask0 or 0x1
                }

                else -> {
                    // Any index besides 0 and -1 aborts decoding.
                    throw UnknownFieldException(
                        index = i
                    )
                }
            }
        }
        composite.endStructure(descriptor)
        // "data" is required
        if ((bitMask0 and 0x1) != 0x1) {
            // Example: input without data leaves bitMask0 at 0, and 0 and 0x1 is 0, so data is
            // reported missing.
            throwMissingFieldException(bitMask0, 0x1, descriptor)
        }
        // The check above guarantees data was set, so !! cannot throw.
        return CustomFilter(
            data = data!!
        )
    }

    override fun serialize(encoder: Encoder, value: CustomFilter) {
        val descriptor = descriptor
        val composite = encoder.beginStructure(descriptor)
        composite.encodeSerializableElement(
            descriptor = descriptor,
            index = 0,
            serializer = CustomFilter.serializers[0] as SerializationStrategy<ProviderReviewArgs>,
            value = value.data
        )
        composite.endStructure(descriptor)
    }
}
