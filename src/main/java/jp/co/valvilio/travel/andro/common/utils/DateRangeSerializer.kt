/*
 * Encodes a DateRange as a two-field structure of ISO date strings and decodes it back. serialize
 * writes checkIn at index 0 and checkOut at index 1 using LocalDate.toString. deserialize accepts
 * the fields in any order, parses each with LocalDate.parse and rejects input that lacks either
 * field.
 */
package jp.co.valvilio.travel.andro.common.utils

import java.time.LocalDate

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.descriptors.element
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure

object DateRangeSerializer : KSerializer<DateRange> {

    override val descriptor: SerialDescriptor = buildClassSerialDescriptor("DateRange") {
        element<String>("checkIn")
        element<String>("checkOut")
    }

    override fun deserialize(decoder: Decoder): DateRange {
        var checkIn: LocalDate? = null
        var checkOut: LocalDate? = null

        return decoder.decodeStructure(descriptor) {
            while (true) {
                // Indices follow the element order declared in descriptor, and any other index
                // aborts decoding through error.
                when (val index = decodeElementIndex(descriptor)) {
                    // A string that LocalDate.parse cannot read throws out of deserialize.
                    0 -> checkIn = LocalDate.parse(decodeStringElement(descriptor, 0))
                    1 -> checkOut = LocalDate.parse(decodeStringElement(descriptor, 1))
                    CompositeDecoder.DECODE_DONE -> break
                    else -> error("Unexpected index: $index")
                }
            }

            if (checkIn == null || checkOut == null) {
                throw IllegalArgumentException("Missing required fields")
            }

            // The captured vars cannot be smart-cast inside this lambda, so !! is needed even
            // after the null check.
            DateRange(checkIn!!, checkOut!!)
        }
    }

    override fun serialize(encoder: Encoder, value: DateRange) {
        encoder.encodeStructure(descriptor) {
            encodeStringElement(descriptor, 0, value.checkIn.toString())
            encodeStringElement(descriptor, 1, value.checkOut.toString())
        }
    }
}
