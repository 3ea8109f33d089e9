/*
 * Holds the whole review posting screen state as one snapshot, which the screen splits into
 * fields. The companion supplies the starting value.
 */
package app.postreview

import androidx.compose.runtime.Immutable
import review.responses.ReviewUserProfile
import app.review.media.ReviewItemCategory

@Immutable
data class PostReviewState(
    val pageState: UploadStatus,
    val reservationData: ReviewReservationData,
    val overallScore: Int,
    val categoryScore: List<PostReviewCategoryRating>,
    val mediaUploadState: PostReviewMediaUploadState,
    val profileState: ReviewUserProfile?,
    val travelInfo: Map<ReviewItemCategory, List<TravelInfoWithSelection>>,
    val commentSectionState: PostReviewCommentSectionState
) {
    companion object {
        /** The view model's name for the empty state below. */
        val Initial get() = EMPTY

        /**
         * Idle page, overall score 0, and no categories, profile or travel info. Initial's getter
         * returns this same instance each time.
         */
        val EMPTY = PostReviewState(
            pageState = Idle,
            reservationData = ReviewReservationData(),
            overallScore = 0,
            categoryScore = emptyList(),
            mediaUploadState = PostReviewMediaUploadState(),
            profileState = null,
            travelInfo = emptyMap(),
            commentSectionState = PostReviewCommentSectionState()
        )
    }
}
