package app.postreview

import app.review.media.ReviewItemCategory
import review.responses.ReviewUserProfile

/**
 * Combines the latest values of the post-review screen's source flows into a
 * single [PostReviewState].
 */
internal class ScreenStateCombiner(
    private val pageState: UploadStatus,
    private val reservationData: ReviewReservationData,
    private val overallScore: Int,
    private val categoryScore: List<PostReviewCategoryRating>,
    private val mediaUploadState: PostReviewMediaUploadState,
    private val profileState: ReviewUserProfile?, // userProfile
    private val travelInfo: Map<ReviewItemCategory, List<TravelInfoWithSelection>>,
    private val commentSectionState: PostReviewCommentSectionState,
) {
    /**
     * Pure mapping with no defaults: each constructor value fills the field of the same name.
     */
    public fun combine(): PostReviewState = PostReviewState(
            pageState = pageState,
            reservationData = reservationData,
            overallScore = overallScore,
            categoryScore = categoryScore,
            mediaUploadState = mediaUploadState,
            profileState = profileState,
            travelInfo = travelInfo,
            commentSectionState = commentSectionState,
        )
}
