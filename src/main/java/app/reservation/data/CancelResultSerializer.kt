/*
 * Converts CancelResult to and from a structure with one required element, "Header", whose value
 * goes through CancelResultHeader's serializer. The init block builds the descriptor that
 * serialize and deserialize both read. deserialize records which elements it saw in a bit mask and
 * passes that mask to CancelResult's two-argument constructor, where the required-field check
 * happens.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.reservation.data

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
object CancelResultSerializer : GeneratedSerializer<CancelResult> {
    override val descriptor: SerialDescriptor

    init {
        val generated = PluginGeneratedSerialDescriptor(
            "jp.co.valvilio.travel.andro.reservation.data.CancelResult",
            this,
            1
        )
        // Header gets index 0 and is marked non-optional; serialize, deserialize and
        // childSerializers all use that same index.
        generated.addElement("Header", false)
        descriptor = generated
    }

    override fun serialize(encoder: Encoder, value: CancelResult) {
        val descriptor = this.descriptor
        val composite = encoder.beginStructure(descriptor)
        composite.encodeSerializableElement(descriptor, 0, CancelResultHeader.serializer(), value.header)
        composite.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): CancelResult {
        val descriptor = this.descriptor
        val composite = decoder.beginStructure(descriptor)
        var seen = 0
        var header: Any? = null
        var reading = 1
        while (reading != 0) {
            // Elements are handled in the order the decoder reports them. -1 ends the structure,
            // and any index other than 0 throws UnknownFieldException.
            when (val index = composite.decodeElementIndex(descriptor)) {
                -1 -> reading = 0
                0 -> {
                    header = composite.decodeSerializableElement(descriptor, 0, CancelResultHeader.serializer(), header)
                    // Bit 1 marks Header as read. With the input {} the mask stays 0, so
                    // CancelResult's constructor throws a missing-field exception.
                    seen = seen or 1
                }
                else -> throw UnknownFieldException(index)
            }
        }
        composite.endStructure(descriptor)
        return CancelResult(seen, header as CancelResultHeader?)
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(CancelResultHeader.serializer())
    }
}
