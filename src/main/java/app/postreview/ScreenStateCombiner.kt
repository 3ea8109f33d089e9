package app.postreview

import app.review.media.ReviewItemCategory
import review.responses.ReviewUserProfile

/**
 * Combines the latest values of the post-review screen's source flows into a
 * single [PostReviewState].
 */
internal class ScreenStateCombiner(
    private val errorState: UploadStatus,
    private val detailHeader: ReviewReservationData,
    private val index: Int,
    private val items: List<PostReviewCategoryRating>,
    private val uploadState: PostReviewMediaUploadState,
    private val booking: ReviewUserProfile?, // userProfile
    private val extras: Map<ReviewItemCategory, List<TravelInfoWithSelection>>,
    private val screenState: PostReviewCommentSectionState,
) {
    /**
     * Pure mapping with no defaults: each constructor value fills one field, for example index
     * becomes totalReviewCount and booking becomes userProfile.
     */
    public fun combine(): PostReviewState = PostReviewState(
            pageState = errorState,
            reservationData = detailHeader,
            overallScore = index,
            categoryScore = items,
            mediaUploadState = uploadState,
            profileState = booking,
            travelInfo = extras,
            commentSectionState = screenState,
        )
}
