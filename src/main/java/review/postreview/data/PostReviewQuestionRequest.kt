/*
 * A serializable answer to one review question. It carries the item category, the question code,
 * its position given by orderNo, and the answer text as a plain string.
 */
package review.postreview.data

import app.review.media.ReviewItemCategory
import app.review.media.ReviewCode
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("jp.co.valvilio.travel.andro.review.review.postreview.data.PostReviewRequest.PostReviewQuestionRequest")
data class PostReviewQuestionRequest(
    val category: ReviewItemCategory,
    val code: ReviewCode,
    val orderNo: Int,
    val value: String,
)
