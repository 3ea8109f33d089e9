package app.postreview

import review.responses.ReviewUserProfile

/**
 * Combines the latest values of the post-review screen's source flows into a
 * single [PostReviewState].
 */
internal class ScreenStateCombiner(
    private val errorState: UploadStatus,
    private val detailHeader: ReviewReservationData?,
    private val index: Int,
    private val items: List<ReviewFormItemData>,
    private val uploadState: PostReviewMediaUploadState,
    private val booking: ReviewUserProfile, // userProfile
    private val extras: Map<UploadOutcome, ReviewFormResponse?>,
    private val screenState: PostReviewCommentSectionState,
) {
    /**
     * Pure mapping with no defaults: each constructor value fills one field, for example index
     * becomes totalReviewCount and booking becomes userProfile.
     */
    public fun combine(): PostReviewState = PostReviewState(
            data = errorState,
            reservation = detailHeader,
            totalReviewCount = index,
            writableAdditionalDetails = items,
            mediaUploads = uploadState,
            userProfile = booking,
            reviewFormResponse = extras,
            screenState = screenState,
        )
}
