/*
 * Hand-written kotlinx.serialization serializer for ReviewItemData that maps its twenty
 * constructor properties to element indices 0–19. The element types come from childSerializers(),
 * which in turn reads the companion array ReviewItemData.childSerializers for the status and list
 * elements, so the descriptor, decoder and encoder all rely on both arrays following the
 * constructor's index order. deserialize accepts elements in whatever order the decoder yields
 * them, records each in a bitmask, and rejects input missing any element that has no Kotlin
 * default before building the object. serialize writes elements in index order and leaves out
 * defaulted ones whose value equals the default unless the encoder asks for defaults.
 */
package review.responses

import app.review.media.ReviewStatus
import java.time.ZonedDateTime
import jp.co.valvilio.travel.andro.common.datetime.serializer.ZonedDateTimeSerializer
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.throwMissingFieldException
import kotlinx.serialization.serializer

@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
@Suppress("UNCHECKED_CAST")
object ReviewItemDataSerializer : GeneratedSerializer<ReviewItemData> {
    /**
     * Built once when the object initializes; because the builder calls childSerializers(),
     * changing an element's serializer there changes its descriptor here too. The serial name is a
     * fixed string, so moving or renaming the Kotlin class does not change it.
     */
    override val descriptor: SerialDescriptor =
        buildClassSerialDescriptor("jp.co.valvilio.travel.andro.review.common.data.responses.ReviewItemData") {
            // 各要素の型は childSerializers() から取る
            val children = childSerializers()
            element("id", children[0].descriptor)
            // isOptional = true is set exactly on indices 1–3 and 5–9, the properties with Kotlin
            // defaults; this must stay in step with the 0xffc11 mask in deserialize and the
            // default checks in serialize.
            element("v1ReviewId", children[1].descriptor, isOptional = true)
            element("title", children[2].descriptor, isOptional = true)
            element("comment", children[3].descriptor, isOptional = true)
            element("isAnonymous", children[4].descriptor)
            element("isLiked", children[5].descriptor, isOptional = true)
            element("isSelfReview", children[6].descriptor, isOptional = true)
            element("viewCount", children[7].descriptor, isOptional = true)
            element("likeCount", children[8].descriptor, isOptional = true)
            element("status", children[9].descriptor, isOptional = true)
            // hideReason, postDateTime, replies and media are nullable but not optional: the key
            // has to be present in the input, though its value may be null.
            element("hideReason", children[10].descriptor)
            element("postDateTime", children[11].descriptor)
            element("provider", children[12].descriptor)
            element("reservation", children[13].descriptor)
            element("overallScore", children[14].descriptor)
            element("author", children[15].descriptor)
            element("replies", children[16].descriptor)
            element("scores", children[17].descriptor)
            element("questions", children[18].descriptor)
            element("media", children[19].descriptor)
        }

    /**
     * Index i here must describe constructor parameter i. The companion array holds null for
     * elements that use built-in serializers, so only slots 9 and 16–19 are read from it. Slots 16
     * and 19 are wrapped in .nullable because replies and media are nullable, while 9, 17 and 18
     * are unwrapped with !! and throw if the companion array holds null there.
     */
    override fun childSerializers(): Array<KSerializer<*>> = run {
        val childSerializers = ReviewItemData.childSerializers
        arrayOf<KSerializer<*>>(
            serializer<String>(),
            serializer<String>(), serializer<String>(), serializer<String>(), serializer<Boolean>(),
            serializer<Boolean>(), serializer<Boolean>(), serializer<Int>(), serializer<Int>(),
            /* 9 */
            childSerializers[9]!!,
            /* 10 */
            serializer<String>().nullable,
            /* 11 */
            ZonedDateTimeSerializer.nullable,
            ReviewProvider.serializer(),
            ReviewReservationSerializer,
            serializer<Int>(),
            ReviewUserProfile.serializer(),
            /* 16 */
            (childSerializers[16] as KSerializer<Any>).nullable,
            /* 17 */
            childSerializers[17]!!,
            /* 18 */
            childSerializers[18]!!,
            /* 19 */
            (childSerializers[19] as KSerializer<Any>).nullable
        )
    }

    /**
     * Each decoded element sets bit n of seenFields for index n, so after the loop the mask tells
     * which elements were present. A repeated index simply sets the same bit again.
     */
    override fun deserialize(decoder: Decoder): ReviewItemData {
        val dec: CompositeDecoder = decoder.beginStructure(descriptor)
        val childSerializers = ReviewItemData.childSerializers
        var status: ReviewStatus? = null
        var replies: List<ReviewReply>? = null
        var scores: List<ReviewCategoryRating>? = null
        var questions: List<ReviewCategoryRating>? = null
        var media: List<ReviewMedia>? = null

        // Locals start as null, false or 0. For optional elements these mean "not read" and are
        // replaced by the Kotlin default in the constructor call; for required ones the mask check
        // ensures they were overwritten.
        var id: String? = null
        var v1ReviewId: String? = null
        var title: String? = null
        var comment: String? = null
        var isAnonymous = false
        var isLiked = false
        var isSelfReview = false
        var viewCount = 0
        var likeCount = 0
        var hideReason: String? = null
        var postDateTime: ZonedDateTime? = null
        var provider: ReviewProvider? = null
        var reservation: ReviewReservation? = null
        var overallScore = 0
        var author: ReviewUserProfile? = null

        var flag = true
        var index = 0
        // Bit n stands for element index n; for example, reading only id, isAnonymous and status
        // gives 0b1000010001, which is 0x211.
        var seenFields = 0
        while (flag) {
            when (dec.decodeElementIndex(descriptor).also { index = it }) {
                CompositeDecoder.DECODE_DONE -> flag = false
                0 -> {
                    id = dec.decodeStringElement(descriptor, 0)
                    seenFields = seenFields or 0b1
                }
                1 -> {
                    v1ReviewId = dec.decodeStringElement(descriptor, 1)
                    seenFields = seenFields or 0b10
                }
                2 -> {
                    title = dec.decodeStringElement(descriptor, 2)
                    seenFields = seenFields or 0b100
                }
                3 -> {
                    comment = dec.decodeStringElement(descriptor, 3)
                    seenFields = seenFields or 0b1000
                }
                4 -> {
                    isAnonymous = dec.decodeBooleanElement(descriptor, 4)
                    seenFields = seenFields or 0b10000
                }
                5 -> {
                    isLiked = dec.decodeBooleanElement(descriptor, 5)
                    seenFields = seenFields or 0b100000
                }
                6 -> {
                    isSelfReview = dec.decodeBooleanElement(descriptor, 6)
                    seenFields = seenFields or 0b1000000
                }
                7 -> {
                    viewCount = dec.decodeIntElement(descriptor, 7)
                    seenFields = seenFields or 0b10000000
                }
                8 -> {
                    likeCount = dec.decodeIntElement(descriptor, 8)
                    seenFields = seenFields or 0b100000000
                }
                9 -> {
                    // status is decoded with the companion's ReviewStatus serializer and cast. It
                    // stays null when absent and becomes ReviewStatus.UNKNOWN at construction.
                    status = dec.decodeSerializableElement(descriptor, 9, childSerializers[9]!!, status) as ReviewStatus
                    seenFields = seenFields or 0b1000000000
                }
                10 -> {
                    // decodeNullableSerializableElement accepts an explicit null and still sets
                    // the bit, so a present-but-null hideReason passes the missing-field check.
                    hideReason = dec.decodeNullableSerializableElement(descriptor = descriptor, index = 10, deserializer = serializer<String>(), previousValue = hideReason)
                    seenFields = seenFields or 0b10000000000
                }
                11 -> {
                    postDateTime = dec.decodeNullableSerializableElement(descriptor = descriptor, index = 11, deserializer = ZonedDateTimeSerializer, previousValue = postDateTime)
                    seenFields = seenFields or 0b100000000000
                }
                12 -> {
                    provider = dec.decodeSerializableElement(descriptor, 12, ReviewProvider.serializer(), provider)
                    seenFields = seenFields or 0b1000000000000
                }
                13 -> {
                    reservation = dec.decodeSerializableElement(descriptor, 13, ReviewReservationSerializer, reservation)
                    seenFields = seenFields or 0b10000000000000
                }
                14 -> {
                    overallScore = dec.decodeIntElement(descriptor, 14)
                    seenFields = seenFields or 0b100000000000000
                }
                15 -> {
                    author = dec.decodeSerializableElement(descriptor, 15, ReviewUserProfile.serializer(), author)
                    seenFields = seenFields or 0b1000000000000000
                }
                16 -> {
                    // The companion's list serializer is used as-is; the nullable variant of the
                    // decode call is what lets a null replies list through, and element 19 works
                    // the same way.
                    replies = dec.decodeNullableSerializableElement(descriptor = descriptor, index = 16, deserializer = childSerializers[16]!!, previousValue = replies) as List<ReviewReply>?
                    seenFields = seenFields or 0b10000000000000000
                }
                17 -> {
                    scores = dec.decodeSerializableElement(descriptor, 17, childSerializers[17]!!, scores) as List<ReviewCategoryRating>
                    seenFields = seenFields or 0b100000000000000000
                }
                18 -> {
                    questions = dec.decodeSerializableElement(descriptor, 18, childSerializers[18]!!, questions) as List<ReviewCategoryRating>
                    seenFields = seenFields or 0b1000000000000000000
                }
                19 -> {
                    media = dec.decodeNullableSerializableElement(descriptor = descriptor, index = 19, deserializer = childSerializers[19]!!, previousValue = media) as List<ReviewMedia>?
                    seenFields = seenFields or 0b10000000000000000000
                }
                else -> throw SerializationException("An unknown field for index $index")
            }
        }
        // endStructure runs before the mask check, so the whole object has been consumed even when
        // a missing field is reported afterwards.
        dec.endStructure(descriptor)
        // 既定値を持たない要素がすべて読めたか確かめる
        if (0xffc11 != (seenFields and 0xffc11)) {
            // 0xffc11 has bits 0, 4 and 10–19 set, which covers every element without a Kotlin
            // default. For example, input lacking only postDateTime leaves bit 11 clear, so
            // seenFields and 0xffc11 gives 0xff411, and the exception names the missing element
            // from the descriptor.
            throwMissingFieldException(seenFields, 0xffc11, descriptor)
        }
        // Optional elements that were never read fall back here to the same defaults the data
        // class declares. Each !! on a required element is reached only after the mask check has
        // confirmed that element was read.
        return ReviewItemData(
            /* 0 */
            id!!,
            /* 1 */
            v1ReviewId ?: "",
            /* 2 */
            title ?: "",
            /* 3 */
            comment ?: "",
            /* 4 */
            isAnonymous,
            /* 5 */
            isLiked,
            /* 6 */
            isSelfReview,
            /* 7 */
            viewCount,
            /* 8 */
            likeCount,
            /* 9 */
            status ?: ReviewStatus.UNKNOWN,
            /* 10 */
            hideReason,
            /* 11 */
            postDateTime,
            /* 12 */
            provider!!,
            /* 13 */
            reservation!!,
            /* 14 */
            overallScore,
            /* 15 */
            author!!,
            /* 16 */
            replies,
            /* 17 */
            scores!!,
            /* 18 */
            questions!!,
            /* 19 */
            media
        )
    }

    /**
     * Elements are written in index order 0–19. Optional ones are written when their value differs
     * from the Kotlin default or when shouldEncodeElementDefault reports that the format wants
     * defaults. Required ones are always written, nulls included.
     */
    override fun serialize(encoder: Encoder, value: ReviewItemData) {
        val desc: SerialDescriptor = descriptor
        val output: CompositeEncoder = encoder.beginStructure(desc)

        // 必須
        output.encodeStringElement(desc, 0, value.id)

        // 既定値のときは省略されうる
        if (output.shouldEncodeElementDefault(desc, 1) || value.v1ReviewId != "") {
            // With a format that does not encode defaults, an empty v1ReviewId is left out, and
            // deserialize restores it as "" because index 1 is optional.
            output.encodeStringElement(desc, 1, value.v1ReviewId)
        }
        if (output.shouldEncodeElementDefault(desc, 2) || value.title != "") {
            output.encodeStringElement(desc, 2, value.title)
        }
        if (output.shouldEncodeElementDefault(desc, 3) || value.comment != "") {
            output.encodeStringElement(desc, 3, value.comment)
        }
        // isAnonymous は既定値を持たないので常に書き出す
        output.encodeBooleanElement(desc, 4, value.isAnonymous)

        if (output.shouldEncodeElementDefault(desc, 5) || value.isLiked) {
            output.encodeBooleanElement(desc, 5, value.isLiked)
        }
        if (output.shouldEncodeElementDefault(desc, 6) || value.isSelfReview) {
            output.encodeBooleanElement(desc, 6, value.isSelfReview)
        }
        if (output.shouldEncodeElementDefault(desc, 7) || value.viewCount != 0) {
            output.encodeIntElement(desc, 7, value.viewCount)
        }
        if (output.shouldEncodeElementDefault(desc, 8) || value.likeCount != 0) {
            output.encodeIntElement(desc, 8, value.likeCount)
        }
        // The comparison with ReviewStatus.UNKNOWN mirrors the fallback in deserialize, so an
        // omitted status round-trips to the same value.
        if (output.shouldEncodeElementDefault(desc, 9) || value.status != ReviewStatus.UNKNOWN) {
            output.encodeSerializableElement(desc, 9, ReviewItemData.childSerializers[9] as KSerializer<ReviewStatus>, value.status)
        }

        // 既定値を持たない nullable な要素
        output.encodeNullableSerializableElement(
            desc, 10,
            serializer<String>(),
            value.hideReason
        )
        // Uses the same ZonedDateTimeSerializer as decoding. A null postDateTime is written as an
        // explicit null rather than omitted, because the descriptor marks it as not optional.
        output.encodeNullableSerializableElement(
            desc, 11,
            ZonedDateTimeSerializer,
            value.postDateTime
        )

        // 必須オブジェクト
        output.encodeSerializableElement(desc, 12, ReviewProvider.serializer(), value.provider)
        output.encodeSerializableElement(desc, 13, ReviewReservationSerializer, value.reservation)

        // 必須ネイティブ
        output.encodeIntElement(desc, 14, value.overallScore)

        // 必須オブジェクト
        output.encodeSerializableElement(desc, 15, ReviewUserProfile.serializer(), value.author)

        // 既定値を持たない nullable なリスト
        output.encodeNullableSerializableElement(
            desc, 16,
            ReviewItemData.childSerializers[16] as KSerializer<List<ReviewReply>>,
            value.replies
        )

        // 非null固定
        output.encodeSerializableElement(desc, 17, ReviewItemData.childSerializers[17] as KSerializer<List<ReviewCategoryRating>>, value.scores)
        // scores and questions go through the companion's list serializers under an unchecked
        // cast, so slots 17 and 18 there must hold list serializers of ReviewCategoryRating.
        output.encodeSerializableElement(desc, 18, ReviewItemData.childSerializers[18] as KSerializer<List<ReviewCategoryRating>>, value.questions)

        // Like replies, media is always written, whether it holds a list or null.
        output.encodeNullableSerializableElement(
            desc, 19,
            ReviewItemData.childSerializers[19] as KSerializer<List<ReviewMedia>>,
            value.media
        )

        // Closes the structure opened by beginStructure and must come after every element write.
        output.endStructure(desc)
    }
}
