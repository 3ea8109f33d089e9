/*
 * Serializer for CancelResultHeader with a required "Status" element and a nullable "ErrorInfo"
 * list; the element names are capitalised in the encoded form. It does not build the element
 * serializers itself but takes them from CancelResultHeader's $childSerializers array, casting
 * each to its element type. deserialize collects present elements into a bit mask and passes it to
 * the constructor, while serialize writes both elements by index.
 */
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

@OptIn(InternalSerializationApi::class)
public object CancelResultHeaderSerializer : GeneratedSerializer<CancelResultHeader> {
    /**
     * Element order here, Status at 0 and ErrorInfo at 1, is the order used to index the
     * $childSerializers array in every method below.
     */
    public override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("jp.co.valvilio.travel.andro.reservation.data.CancelResultHeader", this, 2).apply {
        addElement("Status", false)
        addElement("ErrorInfo", false)
    }

    @Suppress("UNCHECKED_CAST")
    public override fun deserialize(decoder: Decoder): CancelResultHeader {
        val input = decoder.beginStructure(descriptor)
        val serializers = CancelResultHeader.`$childSerializers`
        // Holds null until the Status element is read; if the input has no Status, null is passed
        // on with bit 1 of the mask clear.
        var status: HeaderStatus? = null
        var errorInfo: List<ExternalApiErrorInfo>? = null
        var done = false
        var bitMask = 0
        while (!done) {
            // A return of -1 ends the loop; any index other than 0 or 1 throws
            // UnknownFieldException.
            when (val index = input.decodeElementIndex(descriptor)) {
                -1 -> done = true
                0 -> {
                    // Status is decoded as a non-null element, so an explicit null in the input is
                    // not accepted here, unlike ErrorInfo below.
                    status = input.decodeSerializableElement(descriptor, 0, serializers[0] as KSerializer<HeaderStatus>, status)
                    bitMask = bitMask or 1
                }
                1 -> {
                    // ErrorInfo may be null; its list serializer comes from slot 1 of the shared
                    // array and is cast to the list type.
                    errorInfo = input.decodeNullableSerializableElement(descriptor, 1, serializers[1] as KSerializer<List<ExternalApiErrorInfo>>, errorInfo)
                    bitMask = bitMask or 2
                }
                else -> throw UnknownFieldException(index)
            }
        }
        input.endStructure(descriptor)
        // The mask shows which elements were present, for example 3 when both were read and 1 when
        // only Status was read.
        return CancelResultHeader(bitMask, status, errorInfo)
    }

    @Suppress("UNCHECKED_CAST")
    public override fun serialize(encoder: Encoder, value: CancelResultHeader) {
        val output = encoder.beginStructure(descriptor)
        val serializers = CancelResultHeader.`$childSerializers`
        // Writes index 0 without a null wrapper and index 1 with one, matching the nullability
        // used in deserialize.
        output.encodeSerializableElement(descriptor, 0, serializers[0] as KSerializer<HeaderStatus>, value.status)
        output.encodeNullableSerializableElement(descriptor, 1, serializers[1] as KSerializer<List<ExternalApiErrorInfo>>, value.errorInfo)
        output.endStructure(descriptor)
    }

    @Suppress("UNCHECKED_CAST")
    public override fun childSerializers(): Array<KSerializer<*>> {
        val serializers = CancelResultHeader.`$childSerializers`
        // Only slot 1 is wrapped with nullable, so format-level introspection sees Status as
        // non-null and ErrorInfo as nullable.
        return arrayOf(serializers[0] as KSerializer<*>, (serializers[1] as KSerializer<Any>).nullable)
    }
}
