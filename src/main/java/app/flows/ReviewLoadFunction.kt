/*
 * Loads one page of reviews for two screens by calling a use case held by the view model. A
 * failure result is returned unchanged, and a success updates view-model state before returning
 * the page's contents, or an empty list when there are none. The gallery path counts media items
 * into pageSizeState. The profile path shifts the requested position and records the total on the
 * first page.
 */
package app.flows

import kotlinx.coroutines.flow.first
import jp.co.valvilio.travel.andro.common.error.TravelError
import app.result.ApiResults
import app.review.ui.UserProfileViewModel
import jp.co.valvilio.travel.andro.common.utils.ReviewSort
import Dd.ReviewListRequestFrom
import review.responses.ReviewItemData

class ReviewLoadFunction {

    suspend fun loadGalleryPage(
        viewModel: ReviewGalleryViewModel,
        position: Int,
        count: Int
    ): ApiResults<List<ReviewItemData>, TravelError> {

        // The gallery id is passed as a string, after the position and count.
        val response = viewModel.getProviderReviewMediaGalleryUseCase.fetchUserInfo(
            position, count, viewModel.galleryId.toString()
        )

        val result = when (response) {
            is ApiResults.Failure -> return response
            is ApiResults.Success -> response.value
        }

        val currentTotal = viewModel.pageSizeState.value
        // The counter grows by the number of media items, not reviews: two reviews with 3 and 1
        // media add 4.
        val addition = result.contents.orEmpty().flatMap { it.media.orEmpty() }.size
        viewModel.pageSizeState.value = currentTotal + addition

        return ApiResults.Success(result.contents.orEmpty())
    }

    suspend fun loadProfilePage(
        viewModel: UserProfileViewModel,
        position: Int,
        count: Int
    ): ApiResults<List<ReviewItemData>, TravelError> {
        val userId = viewModel.userIdWrapper.first()
        // The position moves back by the number of selected review ids and never goes below 0.
        // Position 20 with 3 selected asks from 17, and position 2 with 5 selected asks from 0.
        val adjusted = (position - viewModel.selectedReviewIds.value.size).coerceAtLeast(0)
        val response = viewModel.getProviderReviewListUseCase.fetchReviews(
            adjustedPosition = adjusted,
            pageSize = count,
            requestFromClient = ReviewListRequestFrom.MY_REVIEW,
            reviewSort = ReviewSort.MY_REVIEW_PAGE,
            userId = userId
        )

        val result = when (response) {
            is ApiResults.Failure -> return response
            is ApiResults.Success -> response.value
        }

        // Only a request at position 0 overwrites reviewPage with the server's total.
        if (position == 0) viewModel.reviewPage.value = result.total
        return ApiResults.Success(result.contents.orEmpty())
    }
}
