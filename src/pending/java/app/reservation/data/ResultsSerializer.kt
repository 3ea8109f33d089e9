/*
 * Reads and writes Results as a structure with one element, the reservations list. deserialize
 * loops over element indices until DECODE_DONE, decodes the list with the first of Results' child
 * serializers, and requires the element to appear. serialize hands the element writing to Results'
 * write$Self, and childSerializers wraps that same child serializer as nullable. The descriptor,
 * both directions and the child list all rely on index 0 meaning reservations.
 */
package app.reservation.data

import jp.co.valvilio.travel.andro.reservation.data.Results
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

object ResultsSerializer : GeneratedSerializer<Results> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("jp.co.valvilio.travel.andro.reservation.data.Results", this, 1).apply {
            addElement("reservations", false)
        }


    override fun deserialize(decoder: Decoder): Results {
        val descriptor = descriptor
        val decoder = decoder.beginStructure(descriptor)
        var input0: List<Reservation>? = null
        var seen0 = true
        var seenMask = 0
        var pos: Int
        do {
            pos = decoder.decodeElementIndex(descriptor)
            when (pos) {
                CompositeDecoder.DECODE_DONE -> seen0 = false
                0 -> {
                    // The shared child serializer is typed loosely, so its result is cast to the
                    // list type, and an explicit null still sets the bit.
                    input0 = decoder.decodeNullableSerializableElement(
                        descriptor, 0, Results.`$childSerializers`[0], input0
                    ) as List<Reservation>?
                    seenMask = seenMask or 1
                }
                else -> throw UnknownFieldException(pos)
            }
        } while (seen0)
        decoder.endStructure(descriptor)
        // "reservations" is a required element
        if ((seenMask and 1) != 1) {
            throwMissingFieldException(seenMask, 1, descriptor)
        }
        return Results(input0)
    }


    /**
     * Serializes [Results] using all serializers of its properties.
     */
    override fun serialize(encoder: Encoder, value: Results) {
        val descriptor = descriptor
        val composite = encoder.beginStructure(descriptor)
        // write$Self writes the elements into the composite that was already begun, so
        // beginStructure and endStructure must wrap this call.
        Results.`write$Self`(value, composite, descriptor)
        composite.endStructure(descriptor)
    }


    /**
     * Returns array with serializers for properties of [Results] in the same order they're declared.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
            (Results.`$childSerializers`[0] as KSerializer<Any>).nullable
        )
    }
}
