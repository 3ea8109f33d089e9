package app.flows

import com.google.android.gms.internal.measurement.L1_2
import jp.co.valvilio.travel.andro.common.utils.pagination.PaginationState
import review.responses.MediaWithReview
import review.responses.ReviewItemData
import review.responses.ReviewMediaGallery
import ze.m_2

class ReviewStateMapper(
    private val downstream: m_2<Any?>,
    private val viewModel: ReviewGalleryViewModel
) : m_2<PaginationState<ReviewItemData>> {

    override suspend fun emit(value: PaginationState<ReviewItemData>) {
        when (value) {
            is PaginationState.Initial, is PaginationState.Loading -> {
                // The sheet is visible while the state is Initial or Loading and hidden once it is
                // Loaded.
                viewModel.sheetVisibleState.value = true
                downstream.emit(AreaItemLambda)
            }
            is PaginationState.Loaded -> {
                viewModel.sheetVisibleState.value = false
                val position = viewModel.position
                val reviews = value.data

                // All three lists hold one entry per media item in the same order, so index i
                // refers to the same media in each. Reviews without media add nothing.
                val media = reviews
                    .flatMap { review -> review.media.orEmpty().map { MediaWithReview(L1_2.z(it), review) } }
                val mediaList = reviews
                    .flatMap { review -> review.media.orEmpty().map { L1_2.z(it) } }
                // A review with 3 media appears 3 times here, and each copy keeps only one media
                // item.
                val reviewSplitByMedia = reviews
                    .flatMap { review -> review.media.orEmpty().map { mediaItem -> review.copy(media = listOf(mediaItem)) } }

                val gallery = ReviewMediaGallery(
                    position = position,
                    media = media,
                    mediaList = mediaList,
                    review = reviewSplitByMedia
                )
                // The error is passed along with the data, so loaded items still show when an
                // error is present.
                downstream.emit(BookmarkItemLambda(gallery, value.error))
            }
        }
    }
}
