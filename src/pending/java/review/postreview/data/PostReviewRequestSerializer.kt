/*
 * A custom kotlinx.serialization serializer for PostReviewRequest. It maps nine properties to
 * element indices 0–8 in one fixed order, shared by the descriptor, childSerializers, deserialize
 * and serialize. The list elements 6–8 reuse the entries of PostReviewRequest.serializers at the
 * same index, so that array and this object must stay aligned. Decoding accepts the elements in
 * whatever order the format yields them and records each one in a bitmask. It rejects the input
 * unless all nine were present, and encoding writes all nine every time.
 */
package review.postreview.data

import review.responses.ReviewProvider
import review.responses.ReviewProviderSerializer
import review.responses.ReviewReservation
import review.responses.ReviewReservationSerializer
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class)
object PostReviewRequestSerializer : GeneratedSerializer<PostReviewRequest> {
    /**
     * The element names become the encoded keys, and their order defines the indices used below.
     * Reordering them would break the index-based branches in deserialize and the index arguments
     * in serialize.
     */
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor(
        "jp.co.valvilio.travel.andro.review.review.postreview.data.PostReviewRequest"
    ) {
        element("title", String.serializer().descriptor)
        element("comment", String.serializer().descriptor)
        element("isAnonymous", Boolean.serializer().descriptor)
        element("provider", ReviewProviderSerializer.nullable.descriptor)
        element("reservation", ReviewReservationSerializer.nullable.descriptor)
        element("overallScore", Int.serializer().descriptor)
        // The descriptors for indices 6, 7 and 8 come from the matching positions of
        // PostReviewRequest.serializers. Positions 0–5 of that array are never read here.
        element("scores", PostReviewRequest.serializers[6].descriptor)
        element("questions", PostReviewRequest.serializers[7].descriptor)
        element("media", PostReviewRequest.serializers[8].descriptor)
    }

    /**
     * Returns the child serializers in descriptor order. The run block gives unqualified access to
     * the serializers array of PostReviewRequest.
     */
    override fun childSerializers(): Array<KSerializer<*>> = PostReviewRequest.run {
        arrayOf(
            String.serializer(),
            String.serializer(),
            Boolean.serializer(),
            ReviewProviderSerializer.nullable,
            ReviewReservationSerializer.nullable,
            Int.serializer(),
            serializers[6],
            serializers[7],
            serializers[8],
        )
    }

    override fun deserialize(decoder: Decoder): PostReviewRequest {
        val composite = decoder.beginStructure(descriptor)

        // This is a bitmask of decoded elements, where element n sets bit 1 shl n. For example,
        // reading only title and comment gives 0b11 = 3, and reading all nine gives 0x1ff.
        var seen = 0
        var title: String? = null
        var comment: String? = null
        // The primitive fields start at placeholders because they cannot be null. They reach the
        // result only after the mask check passes, so the placeholder false or 0 is never returned
        // as decoded data.
        var isAnonymous: Boolean = false
        var provider: ReviewProvider? = null
        var reservation: ReviewReservation? = null
        var overallScore: Int = 0
        var scores: List<PostReviewScoreRequest>? = null
        var questions: List<PostReviewQuestionRequest>? = null
        var media: List<Media>? = null

        loop@ while (true) {
            // Each pass asks the format for the next present element index. DECODE_DONE ends the
            // object, and any index outside 0–8 throws UnknownFieldException.
            when (val i = composite.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> break@loop

                0 -> {
                    title = composite.decodeStringElement(descriptor, 0)
                    seen = seen or 1
                }
                1 -> {
                    comment = composite.decodeStringElement(descriptor, 1)
                    seen = seen or 2
                }
                2 -> {
                    isAnonymous = composite.decodeBooleanElement(descriptor, 2)
                    seen = seen or 4
                }
                3 -> {
                    // The earlier value is handed to the decoder as the previous value in case the
                    // key repeats. An explicit null still sets the bit, so a null provider counts
                    // as present.
                    provider = composite.decodeNullableSerializableElement(
                        descriptor, 3, ReviewProviderSerializer, provider)
                    seen = seen or 8
                }
                4 -> {
                    reservation = composite.decodeNullableSerializableElement(
                        descriptor, 4, ReviewReservationSerializer, reservation)
                    seen = seen or 0x10
                }
                5 -> {
                    overallScore = composite.decodeIntElement(descriptor, 5)
                    seen = seen or 0x20
                }
                6 -> {
                    // Here i is 6, so the lookup matches serializers[6], which serialize uses. The
                    // cast relies on that entry producing a list of score requests.
                    scores =
                        composite.decodeSerializableElement(
                            descriptor,
                            6,
                            PostReviewRequest.serializers[i],
                            scores
                        ) as List<PostReviewScoreRequest>
                    seen = seen or 0x40
                }
                7 -> {
                    // Same pattern as scores, with index 7 and question requests.
                    questions =
                        composite.decodeSerializableElement(
                            descriptor,
                            7,
                            PostReviewRequest.serializers[i],
                            questions
                        ) as List<PostReviewQuestionRequest>
                    seen = seen or 0x80
                }
                8 -> {
                    media =
                        composite.decodeSerializableElement(
                            descriptor,
                            8,
                            PostReviewRequest.serializers[i],
                            media
                        ) as List<Media>
                    seen = seen or 0x100
                }

                else -> throw UnknownFieldException(i)
            }
        }

        // The structure is closed before validation, so the decoder finishes the object even when
        // a field turns out to be missing.
        composite.endStructure(descriptor)

        // All nine fields are required
        if (seen and 0x1ff != 0x1ff) {
            // Throws a missing-field error for every element whose bit is clear. For example, seen
            // = 0x1fe means bit 0, the title, was never decoded.
            throwMissingFieldException(seen, 0x1ff, descriptor)
        }

        // The non-null assertions cannot fail, because reaching this point means the mask
        // confirmed each field was assigned a non-null value.
        return PostReviewRequest(
            title = title!!,
            comment = comment!!,
            isAnonymous = isAnonymous,
            provider = provider,
            reservation = reservation,
            overallScore = overallScore,
            scores = scores!!,
            questions = questions!!,
            media = media!!,
        )
    }

    /**
     * Writes all nine elements in index order and skips none, not even defaults or nulls. Each
     * index matches the descriptor, so the output round-trips through deserialize.
     */
    override fun serialize(encoder: Encoder, value: PostReviewRequest) {
        val composite = encoder.beginStructure(descriptor)

        composite.encodeStringElement(descriptor, 0, value.title)
        composite.encodeStringElement(descriptor, 1, value.comment)
        composite.encodeBooleanElement(descriptor, 2, value.isAnonymous)
        // A null provider or reservation is passed to the encoder as null instead of being dropped
        // here. When read back, it still sets its bit.
        composite.encodeNullableSerializableElement(descriptor, 3, ReviewProviderSerializer, value.provider)
        composite.encodeNullableSerializableElement(descriptor, 4, ReviewReservationSerializer, value.reservation)
        composite.encodeIntElement(descriptor, 5, value.overallScore)
        composite.encodeSerializableElement(
            descriptor, 6, PostReviewRequest.serializers[6], value.scores)
        composite.encodeSerializableElement(
            descriptor, 7, PostReviewRequest.serializers[7], value.questions)
        composite.encodeSerializableElement(
            descriptor, 8, PostReviewRequest.serializers[8], value.media)
        composite.endStructure(descriptor)
    }
}
