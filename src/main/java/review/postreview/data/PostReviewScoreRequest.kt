/*
 * A serializable score for one review item, with its category, code, order number and integer
 * score.
 */
package review.postreview.data

import app.review.media.ReviewItemCategory
import app.review.media.ReviewCode
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("jp.co.valvilio.travel.andro.review.review.postreview.data.PostReviewRequest.PostReviewScoreRequest")
data class PostReviewScoreRequest(
    val category: ReviewItemCategory,
    val code: ReviewCode,
    val orderNo: Int,
    val score: Int,
) {
    /**
     * This shorthand fixes the category to ReviewItemCategory.SCORE, so callers building score
     * entries pass only the code, the order and the score.
     */
    constructor(
        code: ReviewCode,
        orderNo: Int,
        score: Int,
    ) : this(ReviewItemCategory.SCORE, code, orderNo, score)
}
