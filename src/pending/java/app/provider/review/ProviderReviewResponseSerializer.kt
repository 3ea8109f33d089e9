/*
 * Serializes ProviderReviewResponse as a seven-element structure: a Long provider id, a String
 * name, three Int paging counts, a nullable overall summary and a nullable review list. Element
 * indices 0 to 6 are shared by the descriptor, childSerializers, serialize and deserialize.
 * deserialize records each decoded element in a seven-bit mask and rejects input unless all seven
 * keys appeared. Only then does it build the response.
 */
package app.provider.review

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class)
object ProviderReviewResponseSerializer : GeneratedSerializer<ProviderReviewResponse> {
    /**
     * Takes the list serializer from slot 6 of ProviderReviewResponse.serializers, matching
     * element index 6; the cast is unchecked, so that slot must hold a serializer for
     * List<ProviderReviewItem>.
     */
    @Suppress("UNCHECKED_CAST")
    private val reviewsSerializer =
        ProviderReviewResponse.serializers[6] as KSerializer<List<ProviderReviewItem>>

    /**
     * All seven elements are marked non-optional, so overall and reviews may carry null as a value
     * but their keys must still be present.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "jp.co.valvilio.travel.andro.provider.data.network.ProviderReviewResponse",
        this,
        7,
    ).apply {
        addElement("providerId", false)
        addElement("providerName", false)
        addElement("limit", false)
        addElement("offset", false)
        addElement("total", false)
        addElement("overall", false)
        addElement("reviews", false)
    }

    /**
     * Serializers follow the descriptor's index order; overall and reviews are wrapped with
     * nullable because those properties accept null.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        Long.serializer(),
        String.serializer(),
        Int.serializer(),
        Int.serializer(),
        Int.serializer(),
        ProviderReviewOverall.serializer().nullable,
        reviewsSerializer.nullable,
    )

    override fun serialize(
        encoder: Encoder,
        value: ProviderReviewResponse,
    ) {
        // Writes the elements in index order 0 to 6; the two nullable elements go through
        // encodeNullableSerializableElement, so a null value is still written as an element.
        with(encoder.beginStructure(descriptor)) {
            encodeLongElement(descriptor, 0, value.providerId)
            encodeStringElement(descriptor, 1, value.providerName)
            encodeIntElement(descriptor, 2, value.limit)
            encodeIntElement(descriptor, 3, value.offset)
            encodeIntElement(descriptor, 4, value.total)
            encodeNullableSerializableElement(descriptor, 5, ProviderReviewOverall.serializer(), value.overall)
            encodeNullableSerializableElement(descriptor, 6, reviewsSerializer, value.reviews)

            endStructure(descriptor)
        }
    }

    override fun deserialize(decoder: Decoder): ProviderReviewResponse =
        with(decoder.beginStructure(descriptor)) {
            // seen collects one bit per element index, and 0x7f marks all seven as present.
            var seen = 0
            var providerId = 0L
            // providerName starts as null only because String has no zero value; bit 0x2 is set in
            // the same branch that assigns it.
            var providerName: String? = null
            var limit = 0
            var offset = 0
            var total = 0
            var overall: ProviderReviewOverall? = null
            var reviews: List<ProviderReviewItem>? = null

            var loop = true
            while (loop) {
                when (val i = decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> loop = false
                    0 -> {
                        providerId = decodeLongElement(descriptor, 0)
                        seen = seen or 0x1
                    }
                    1 -> {
                        providerName = decodeStringElement(descriptor, 1)
                        seen = seen or 0x2
                    }
                    2 -> {
                        limit = decodeIntElement(descriptor, 2)
                        seen = seen or 0x4
                    }
                    3 -> {
                        offset = decodeIntElement(descriptor, 3)
                        seen = seen or 0x8
                    }
                    4 -> {
                        total = decodeIntElement(descriptor, 4)
                        seen = seen or 0x10
                    }
                    5 -> {
                        // The value decoded so far is passed as the previous value, so a repeated
                        // overall key is decoded with the earlier result available.
                        overall = decodeNullableSerializableElement(descriptor, 5, ProviderReviewOverall.serializer(), overall)
                        seen = seen or 0x20
                    }
                    6 -> {
                        reviews = decodeNullableSerializableElement(descriptor, 6, reviewsSerializer, reviews)
                        seen = seen or 0x40
                    }
                    else -> throw UnknownFieldException(i)
                }
            }

            // Closing happens before the presence check; input without a reviews key leaves seen
            // at 0x3f, and (0x3f and 0x7f) != 0x7f reports reviews missing even though its value
            // may be null.
            endStructure(descriptor)

            // Every element is required.
            if (seen and 0x7f != 0x7f) throwMissingFieldException(seen, 0x7f, descriptor)

            // providerName!! cannot throw here, because the check above guarantees that bit 0x2
            // was set and the string was decoded.
            return@with ProviderReviewResponse(
                providerId = providerId,
                providerName = providerName!!,
                limit = limit,
                offset = offset,
                total = total,
                overall = overall,
                reviews = reviews,
            )
        }
}
