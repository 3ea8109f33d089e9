/*
 * Converts NewsletterSubscriptionStatusResponse to and from kotlinx.serialization formats as a
 * structure of five required Boolean elements. The descriptor fixes each element's name and index,
 * and childSerializers lists one Boolean serializer per index. Deserialize and serialize address
 * those same indexes, so all four must change together when a field is added or moved. Decoding
 * accepts the elements in whatever order the format reports them.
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
object NewsletterSubscriptionStatusResponseSerializer :
    GeneratedSerializer<NewsletterSubscriptionStatusResponse>, KSerializer<NewsletterSubscriptionStatusResponse> {
    /**
     * Each element's index is the position of its addElement call. The false flag marks every
     * element as not optional, which is why deserialize requires all five bits.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor(
            "jp.co.valvilio.travel.andro.bookingsteps.bookingsteps.steptwo.data.model.responses.NewsletterSubscriptionStatusResponse",
            this,
            5,
        ).apply {
            addElement("pressReleaseEdition", false)
            addElement("domesticEdition", false)
            addElement("internationalEdition", false)
            addElement("rmailPcVersion", false)
            addElement("rmailMobileVersion", false)
        }

    /**
     * The order must match the descriptor's element indexes 0 to 4.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        Boolean.serializer(),
        Boolean.serializer(),
        Boolean.serializer(),
        Boolean.serializer(),
        Boolean.serializer(),
    )

    /**
     * Reads elements until the decoder signals the end with -1, setting one bit for each index it
     * sees. A repeated element overwrites the earlier value without changing the mask. For
     * example, input that lacks rmailMobileVersion leaves seen at 0x0f, so the check below throws
     * instead of returning false for that field.
     */
    override fun deserialize(decoder: Decoder): NewsletterSubscriptionStatusResponse {
        var idx: Int
        val input = decoder.beginStructure(descriptor)
        // Bit set of the element indexes read so far; every element is required.
        var seen = 0
        // These false defaults are never returned for absent elements, because the mask check
        // fails first.
        var pressReleaseEdition = false
        var domesticEdition = false
        var internationalEdition = false
        var rmailPcVersion = false
        var rmailMobileVersion = false

        while (true) {
            idx = input.decodeElementIndex(descriptor)
            when (idx) {
                -1 -> break
                0 -> {
                    pressReleaseEdition = input.decodeBooleanElement(descriptor, 0)
                    seen = seen or 1
                }

                1 -> {
                    domesticEdition = input.decodeBooleanElement(descriptor, 1)
                    seen = seen or 2
                }

                2 -> {
                    internationalEdition = input.decodeBooleanElement(descriptor, 2)
                    seen = seen or 4
                }

                3 -> {
                    rmailPcVersion = input.decodeBooleanElement(descriptor, 3)
                    seen = seen or 8
                }

                4 -> {
                    rmailMobileVersion = input.decodeBooleanElement(descriptor, 4)
                    seen = seen or 0x10
                }

                else -> throw SerializationException("An unknown field for index $idx")
            }
        }

        input.endStructure(descriptor)
        // 0x1f is bits 1, 2, 4, 8 and 0x10 together, one for each element.
        if (seen != 0x1f) {
            throwMissingFieldException(seen, 0x1f, descriptor)
        }
        return NewsletterSubscriptionStatusResponse(
            pressReleaseEdition = pressReleaseEdition,
            domesticEdition = domesticEdition,
            internationalEdition = internationalEdition,
            rmailPcVersion = rmailPcVersion,
            rmailMobileVersion = rmailMobileVersion,
        )
    }

    /**
     * Writes all five elements unconditionally, in index order, between beginStructure and
     * endStructure.
     */
    override fun serialize(encoder: Encoder, value: NewsletterSubscriptionStatusResponse) {
        val output = encoder.beginStructure(descriptor)
        output.encodeBooleanElement(descriptor, 0, value.pressReleaseEdition)
        output.encodeBooleanElement(descriptor, 1, value.domesticEdition)
        output.encodeBooleanElement(descriptor, 2, value.internationalEdition)
        output.encodeBooleanElement(descriptor, 3, value.rmailPcVersion)
        output.encodeBooleanElement(descriptor, 4, value.rmailMobileVersion)
        output.endStructure(descriptor)
    }
}
