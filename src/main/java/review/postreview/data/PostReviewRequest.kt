/*
 * Holds the data for posting a review: title, comment, anonymity flag, overall score, per-item
 * scores, question answers and media.
 */
package review.postreview.data

import kotlinx.serialization.Serializable
import jp.co.valvilio.travel.andro.common.mediaupload.data.MediaUploadResponse
import review.responses.ReviewProvider
import review.responses.ReviewReservation

/**
 * Provider and reservation may be null; media reuses the upload response type, so results from
 * media upload are passed through as returned.
 */
@Serializable
data class PostReviewRequest(
    val title: String,
    val comment: String,
    val isAnonymous: Boolean,
    val provider: ReviewProvider?,
    val reservation: ReviewReservation?,
    val overallScore: Int,
    val scores: List<PostReviewScoreRequest>,
    val questions: List<PostReviewQuestionRequest>,
    val media: List<MediaUploadResponse>
)
