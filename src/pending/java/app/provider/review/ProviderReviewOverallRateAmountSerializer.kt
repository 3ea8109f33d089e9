/*
 * Serializes ProviderReviewOverallRateAmount as one structure of five Int counts named five down
 * to one. The descriptor fixes their indices 0 to 4, and childSerializers, serialize and
 * deserialize all depend on that same order. Decoding accepts the elements in any order and tracks
 * which ones arrived in a bitmask. It fails if any element is missing or an index is unknown.
 */
package app.provider.review

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class)
object ProviderReviewOverallRateAmountSerializer : GeneratedSerializer<ProviderReviewOverallRateAmount> {
    /**
     * The element count 5 must equal the number of addElement calls; false marks each element as
     * not optional, so all five must appear in input.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "jp.co.valvilio.travel.andro.provider.data.network.ProviderReviewOverallRateAmount",
        this,
        5,
    ).apply {
        addElement("five", false)
        addElement("four", false)
        addElement("three", false)
        addElement("two", false)
        addElement("one", false)
    }

    /**
     * Lists one serializer per element, in the same index order as the descriptor; every element
     * is a plain Int.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        Int.serializer(),
        Int.serializer(),
        Int.serializer(),
        Int.serializer(),
        Int.serializer(),
    )

    override fun serialize(
        encoder: Encoder,
        value: ProviderReviewOverallRateAmount,
    ) {
        // Writes index 0 (five) through index 4 (one) in order, and endStructure must come after
        // the last element.
        with(encoder.beginStructure(descriptor)) {
            encodeIntElement(descriptor, 0, value.five)
            encodeIntElement(descriptor, 1, value.four)
            encodeIntElement(descriptor, 2, value.three)
            encodeIntElement(descriptor, 3, value.two)
            encodeIntElement(descriptor, 4, value.one)

            endStructure(descriptor)
        }
    }

    override fun deserialize(decoder: Decoder): ProviderReviewOverallRateAmount =
        with(decoder.beginStructure(descriptor)) {
            // seen gets bit n set once element n is read; reading five, three and one gives 0x1 or
            // 0x4 or 0x10 = 0x15.
            var seen = 0
            var five = 0
            var four = 0
            var three = 0
            var two = 0
            var one = 0

            var loop = true
            // decodeElementIndex yields indices in input order until DECODE_DONE; any index
            // outside 0 to 4 reaches the else branch and throws UnknownFieldException.
            while (loop) {
                when (val i = decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> loop = false
                    0 -> {
                        five = decodeIntElement(descriptor, 0)
                        seen = seen or 0x1
                    }
                    1 -> {
                        four = decodeIntElement(descriptor, 1)
                        seen = seen or 0x2
                    }
                    2 -> {
                        three = decodeIntElement(descriptor, 2)
                        seen = seen or 0x4
                    }
                    3 -> {
                        two = decodeIntElement(descriptor, 3)
                        seen = seen or 0x8
                    }
                    4 -> {
                        one = decodeIntElement(descriptor, 4)
                        seen = seen or 0x10
                    }
                    else -> throw UnknownFieldException(i)
                }
            }

            // The structure is closed before the presence check; with seen 0x15, (0x15 and 0x1f)
            // is 0x15, not 0x1f, so four and two are reported missing.
            endStructure(descriptor)

            // Every element is required.
            if (seen and 0x1f != 0x1f) throwMissingFieldException(seen, 0x1f, descriptor)

            // The zero starting values never reach the result, because the check above rejects
            // input in which any of the five elements was not decoded.
            return@with ProviderReviewOverallRateAmount(
                five = five,
                four = four,
                three = three,
                two = two,
                one = one,
            )
        }
}
