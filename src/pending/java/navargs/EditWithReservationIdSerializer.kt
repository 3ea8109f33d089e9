/*
 * Hand-written kotlinx.serialization serializer for EditWithReservationIdArgs, treating it as a
 * structure with one string element, reservationId, under a fixed serial name. serialize writes
 * that element at index 0 between beginStructure and endStructure. deserialize reads element
 * indexes until DECODE_DONE, records which ones it saw in a bit mask, and fails if reservationId
 * never arrived.
 */
package navargs

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.descriptors.element

@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
public object EditWithReservationIdSerializer :
    kotlinx.serialization.internal.GeneratedSerializer<EditWithReservationIdArgs> {
    /**
     * The element order here sets the indexes, so reservationId is index 0, which both serialize
     * and deserialize rely on.
     */
    override val descriptor: kotlinx.serialization.descriptors.SerialDescriptor =
        buildClassSerialDescriptor(
            "jp.co.valvilio.travel.andro.common.navigation.navArgs.PostReviewNavArgs.EditWithReservationId"
        ) {
            element<String>("reservationId")
        }
    override fun childSerializers(): Array<kotlinx.serialization.KSerializer<*>> =
        arrayOf(
            String.serializer()
        )
    override fun deserialize(decoder: kotlinx.serialization.encoding.Decoder): EditWithReservationIdArgs {
        @Suppress("NAME_SHADOWING") val decoder =
            decoder.beginStructure(descriptor)
        // Bit 0 marks that reservationId was decoded; local0 stays null until then.
        var bitMask0 = 0
        var local0: kotlin.String? = null
        loop@ while (true) {
            when (val index = decoder.decodeElementIndex(descriptor)) {
                0 -> {
                    local0 = decoder.decodeStringElement(descriptor, 0)
                    bitMask0 = bitMask0 or 0x1
                }

                // Any other index, including an unknown-name result, ends decoding with
                // UnknownFieldException.
                kotlinx.serialization.encoding.CompositeDecoder.DECODE_DONE -> break@loop
                else -> throw kotlinx.serialization.UnknownFieldException(index)
            }
        }
        decoder.endStructure(descriptor)
        // If bit 0 is clear (for input {} bitMask0 stays 0), MissingFieldException names
        // reservationId; otherwise local0 was set, so the !! cannot fail.
        return EditWithReservationIdArgs(
            reservationId = if (0b1 == (bitMask0 and 0b1)) local0!! else throw kotlinx.serialization.MissingFieldException(
                "reservationId",
                descriptor.serialName
            ),
        )
    }
    override fun serialize(
        encoder: kotlinx.serialization.encoding.Encoder,
        value: EditWithReservationIdArgs
    ) {
        @Suppress("NAME_SHADOWING") val encoder =
            encoder.beginStructure(descriptor)
        encoder.encodeStringElement(
            descriptor,
            0,
            value.reservationId
        )
        encoder.endStructure(descriptor)
    }
}
