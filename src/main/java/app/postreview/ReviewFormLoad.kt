package app.postreview

import app.result.ApiResults
import app.reviews2.ReviewsWithTokenFetcher
import jp.co.valvilio.travel.andro.common.error.TravelError
import navargs.EditWithReservationIdArgs
import navargs.EditWithReviewIdArgs
import navargs.MediaSource
import navargs.PostNewReviewArgs

/**
 * Fetches the review form for the screen's arguments (a new review's accommodation and stay, an
 * edit by reservation, or an edit by review id) as the view model's form state. Not in the tree;
 * written from ReviewPostViewModel's form flow. Empty ids are left out of the request.
 */
internal suspend operator fun ReviewsWithTokenFetcher.invoke(navArgs: MediaSource): UploadAction {
    val (providerId, reservationId, reviewId) = when (navArgs) {
        is PostNewReviewArgs -> Triple(navArgs.providerId, navArgs.reservationId, "")
        is EditWithReservationIdArgs -> Triple("", navArgs.reservationId, "")
        is EditWithReviewIdArgs -> Triple("", "", navArgs.reviewId)
    }
    return when (val result = fetchReviewsWithToken(providerId, reservationId, reviewId)) {
        is ApiResults.Success -> UploadLoadedState(result.value)
        is ApiResults.Failure -> UploadErrorState(result.error ?: TravelError.Other(IllegalStateException("No review form")))
    }
}
