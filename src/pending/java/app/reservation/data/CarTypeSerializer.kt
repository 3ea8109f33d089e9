/*
 * Reads and writes CarType as a six-element structure whose elements are all nullable strings. The
 * descriptor fixes each element's name and index, childSerializers lists the element serializers
 * in that same order, and deserialize pulls elements by index until the decoder reports the end.
 * Decoding collects the values in locals plus a bit mask of which indices arrived, then passes
 * both to CarType's constructor. Encoding hands the element writes to CarType's own write method
 * between beginStructure and endStructure.
 */
package app.reservation.data

import jp.co.valvilio.travel.andro.reservation.data.CarType
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

object CarTypeSerializer : GeneratedSerializer<CarType> {
    /**
     * Indices 0 to 5 follow the order of the addElement calls. The count 6 must equal the number
     * of calls, and reordering them remaps every index used below.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("jp.co.valvilio.travel.andro.reservation.data.CarType", this, 6).apply {
            addElement("rtCarType", isOptional = false)
            addElement("rtCarClass", isOptional = false)
            addElement("carClassUrl", isOptional = false)
            addElement("carClass", isOptional = false)
            addElement("carType", isOptional = false)
            addElement("carRemarks", isOptional = false)
        }

    /**
     * Entry n must be the serializer for descriptor element n.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        String.serializer().nullable,
        String.serializer().nullable,
        String.serializer().nullable,
        String.serializer().nullable,
        String.serializer().nullable,
        String.serializer().nullable
    )

    override fun deserialize(decoder: Decoder): CarType {
        val input = decoder.beginStructure(descriptor)
        // Bit n is set once element n is decoded; reading only rtCarType and carClass gives 0x01
        // or 0x08 = 9.
        var bits0 = 0
        var localvar_rtCarType: String? = null
        var localvar_rtCarClass: String? = null
        var localvar_carClassUrl: String? = null
        var localvar_carClass: String? = null
        var localvar_carType: String? = null
        var localvar_carRemarks: String? = null
        var readElement = true
        while (readElement) {
            // Indices may come in any order or be skipped; -1 is the library's end-of-structure
            // marker.
            val index = input.decodeElementIndex(descriptor)
            when (index) {
                -1 -> readElement = false
                0 -> {
                    // The current value is passed as the previous value, so a repeated rtCarType
                    // simply replaces the earlier string while its bit stays set.
                    localvar_rtCarType =
                        input.decodeNullableSerializableElement(descriptor, 0, String.serializer(), localvar_rtCarType)
                    bits0 = bits0 or 0x00000001
                }
                1 -> {
                    localvar_rtCarClass =
                        input.decodeNullableSerializableElement(descriptor, 1, String.serializer(), localvar_rtCarClass)
                    bits0 = bits0 or 0x00000002
                }
                2 -> {
                    localvar_carClassUrl =
                        input.decodeNullableSerializableElement(descriptor, 2, String.serializer(), localvar_carClassUrl)
                    bits0 = bits0 or 0x00000004
                }
                3 -> {
                    localvar_carClass =
                        input.decodeNullableSerializableElement(descriptor, 3, String.serializer(), localvar_carClass)
                    bits0 = bits0 or 0x00000008
                }
                4 -> {
                    localvar_carType =
                        input.decodeNullableSerializableElement(descriptor, 4, String.serializer(), localvar_carType)
                    bits0 = bits0 or 0x00000010
                }
                5 -> {
                    localvar_carRemarks =
                        input.decodeNullableSerializableElement(descriptor, 5, String.serializer(), localvar_carRemarks)
                    bits0 = bits0 or 0x00000020
                }
                else -> throw UnknownFieldException(index)
            }
        }
        input.endStructure(descriptor)

        // A field absent from the input arrives as null with its bit clear, while an explicit null
        // in the input sets the bit.
        return CarType(
            bits0 = bits0,
            rtCarType = localvar_rtCarType,
            rtCarClass = localvar_rtCarClass,
            carClassUrl = localvar_carClassUrl,
            carClass = localvar_carClass,
            carType = localvar_carType,
            carRemarks = localvar_carRemarks,
            serializationConstructorMarker = null
        )
    }

    override fun serialize(encoder: Encoder, value: CarType) {
        val output = encoder.beginStructure(descriptor)

        // Handing over this descriptor lets CarType's write method address elements by the same
        // indices deserialize reads.
        CarType.`write$Self$data_release`(value, output, descriptor)

        output.endStructure(descriptor)
    }
}
