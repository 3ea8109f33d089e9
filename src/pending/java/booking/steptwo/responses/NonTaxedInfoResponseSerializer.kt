/*
 * Converts NonTaxedInfoResponse to and from kotlinx.serialization formats as a structure of three
 * required Double elements: nonTaxedPrice, taxAmount and taxRate at indexes 0, 1 and 2. The
 * descriptor, childSerializers, deserialize and serialize all rely on that index order, so they
 * must be changed together.
 */
package booking.steptwo.responses

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class)
object NonTaxedInfoResponseSerializer :
    GeneratedSerializer<NonTaxedInfoResponse>,
    KSerializer<NonTaxedInfoResponse> {
    /**
     * The count 3 must equal the number of addElement calls. The false flag marks each element as
     * required.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor(
            "jp.co.valvilio.travel.andro.bookingsteps.bookingsteps.steptwo.data.model.responses.NonTaxedInfoResponse",
            this, 3
        ).apply {
            addElement("nonTaxedPrice", false)
            addElement("taxAmount", false)
            addElement("taxRate", false)
        }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        Double.serializer(),
        Double.serializer(),
        Double.serializer()
    )

    /**
     * Loops until decodeElementIndex returns -1, recording each index as a bit, and unknown
     * indexes raise SerializationException. If taxRate is absent, seen ends at 3 rather than 7 and
     * throwMissingFieldException reports the missing field, so the 0.0 placeholders never reach a
     * result.
     */
    override fun deserialize(decoder: Decoder): NonTaxedInfoResponse {
        var idx: Int
        val input = decoder.beginStructure(descriptor)
        // Bit set of the element indexes read so far; every element is required.
        var seen = 0
        var nonTaxedPrice: Double = 0.0
        var taxAmount: Double = 0.0
        var taxRate: Double = 0.0

        while (true) {
            idx = input.decodeElementIndex(descriptor)
            when (idx) {
                -1 -> break

                0 -> {
                    nonTaxedPrice = input.decodeDoubleElement(descriptor, 0)
                    seen = seen or 1
                }

                1 -> {
                    taxAmount = input.decodeDoubleElement(descriptor, 1)
                    seen = seen or 2
                }

                2 -> {
                    taxRate = input.decodeDoubleElement(descriptor, 2)
                    seen = seen or 4
                }

                else -> throw SerializationException("An unknown field for index $idx")
            }
        }

        input.endStructure(descriptor)
        // 7 is bits 1, 2 and 4, one for each element.
        if (seen != 7) {
            throwMissingFieldException(seen, 7, descriptor)
        }
        return NonTaxedInfoResponse(
            nonTaxedPrice = nonTaxedPrice,
            taxAmount = taxAmount,
            taxRate = taxRate
        )
    }

    /**
     * Always writes all three doubles in index order, without checking or rounding any value.
     */
    override fun serialize(encoder: Encoder, value: NonTaxedInfoResponse) {
        val output = encoder.beginStructure(descriptor)
        output.encodeDoubleElement(descriptor, 0, value.nonTaxedPrice)
        output.encodeDoubleElement(descriptor, 1, value.taxAmount)
        output.encodeDoubleElement(descriptor, 2, value.taxRate)
        output.endStructure(descriptor)
    }
}
