/*
 * Models a reply to a review, serialized with kotlinx.serialization, with both dates handled by
 * LocalDateSerializer. A secondary constructor builds a fixed sample reply for a given post date.
 */
package review.responses

import app.review.media.ReviewAuthorType
import jp.co.valvilio.travel.andro.common.datetime.serializer.LocalDateSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import java.time.LocalDate

/**
 * A missing authorType decodes as UNKNOWN and a missing authorName as empty. reviewId, postDate,
 * content and deleteDate have no defaults, so they must appear in the input, even if only as null.
 */
@Serializable
@SerialName("jp.co.valvilio.travel.andro.review.common.data.responses.ReviewReply")
data class ReviewReply(
    val replyId: String,
    val reviewId: String?,
    val authorType: ReviewAuthorType = ReviewAuthorType.UNKNOWN,
    val authorId: String,
    val authorName: String = "",
    val postDate: @Serializable(with = LocalDateSerializer::class) LocalDate?,
    val content: String?,
    val parentId: String,
    val deleteDate: @Serializable(with = LocalDateSerializer::class) LocalDate?
) {
  // Sample reply with fixed values, posted on the given date.
  constructor(postDate: LocalDate?): this(
    replyId = "1",
    reviewId = "provider_1",
    authorType = ReviewAuthorType.UNKNOWN,
    authorId = "s",
    authorName = "author",
    postDate = postDate,
    content = "This is a reply from the provider.",
    parentId = "s",
    deleteDate = null
  )
}
