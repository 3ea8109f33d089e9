package app.review.ui2

import app.review.edit.ReviewMediaGalleryNavArgs
import app.provider.review.ProviderReviewItem

/**
 * Click callback that opens the review gallery after removing duplicate reviews in first-seen
 * order, so a list a, b, a becomes a, b; index, reviewId and providerName pass through unchanged.
 */
class ReviewGalleryClick(
    private val toReviewGallery: (ReviewMediaGalleryNavArgs) -> Unit,
    private val reviewList: List<ProviderReviewItem>,
    private val index: Int,
    private val reviewId: Long,
    private val providerName: String
): Function0<Unit> {
    override fun invoke() {
        toReviewGallery(
            ReviewMediaGalleryNavArgs(
                ArrayList(reviewList.toSet()),
                index,
                reviewId,
                providerName
            )
        )
    }
}
