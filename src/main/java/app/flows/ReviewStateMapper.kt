/*
 * Turns pagination states into gallery states for a downstream collector and keeps
 * sheetVisibleState in step with them. The sheet is shown while the state is initial or loading,
 * and hidden once a page loads. A loaded page expands each review into one entry per media item,
 * in three lists built in the same order, so index i refers to the same media item in each.
 */
package app.flows

import jp.co.valvilio.travel.andro.common.utils.pagination.PaginationState
import review.responses.MediaWithReview
import review.responses.ReviewItemData
import review.responses.ReviewMediaGallery
import kotlinx.coroutines.flow.FlowCollector
import review.responses.toMedia

class ReviewStateMapper(
    private val downstream: FlowCollector<ProviderReviewGalleryState>,
    private val viewModel: ReviewGalleryViewModel
) : FlowCollector<PaginationState<ReviewItemData>> {

    override suspend fun emit(value: PaginationState<ReviewItemData>) {
        when (value) {
            is PaginationState.Initial, is PaginationState.Loading -> {
                viewModel.sheetVisibleState.value = true
                downstream.emit(ProviderReviewGalleryState.Loading)
            }
            is PaginationState.Loaded -> {
                viewModel.sheetVisibleState.value = false
                val position = viewModel.position
                val reviews = value.data

                val media = reviews
                    .flatMap { review -> review.media.orEmpty().map { MediaWithReview(it.toMedia(), review) } }
                val mediaList = reviews
                    .flatMap { review -> review.media.orEmpty().map { it.toMedia() } }
                // Each copied review holds exactly one media item, and a review without media adds
                // nothing to any list.
                val reviewSplitByMedia = reviews
                    .flatMap { review -> review.media.orEmpty().map { mediaItem -> review.copy(media = listOf(mediaItem)) } }

                // The total comes from viewModel.position, not from the size of these lists.
                val gallery = ReviewMediaGallery(
                    total = position,
                    reviewMediaList = media,
                    mediaList = mediaList,
                    reviewList = reviewSplitByMedia
                )
                // The page's error is passed along with the gallery, so a loaded state can also
                // carry an error.
                downstream.emit(Loaded(gallery, value.error))
            }
        }
    }
}
