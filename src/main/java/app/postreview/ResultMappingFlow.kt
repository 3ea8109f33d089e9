/*
 * Builds a cold flow that loads the review form for the screen's navigation arguments. Every
 * collection first emits Idle and then runs a single fetch. The fetch result is emitted as either
 * a loaded state or an error state.
 */
package app.postreview

import app.result.ApiResults
import app.reviews2.ReviewsWithTokenFetcher
import jp.co.valvilio.travel.andro.common.error.TravelError
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import navargs.EditWithReservationIdArgs
import navargs.EditWithReviewIdArgs
import navargs.PostNewReviewArgs

/**
 * Cold [Flow] that emits [Idle], then either the loaded [PostReviewForm] or an
 * [Error] for the review identified by the view model's navigation arguments.
 */
internal class ResultMappingFlow(
    private val viewModel: ReviewPostViewModel,
    private val repository: ReviewsWithTokenFetcher,
) {
    public operator fun invoke(): Flow<UploadAction> = flow<UploadAction> {
        emit(UploadAction.Idle)
        // Each argument type supplies only some of the three ids, and the missing ones become null
        // here.
        val (providerId, reservationId, reviewId) = when (val args = viewModel.navArgs) {
            is PostNewReviewArgs -> Triple(args.providerId, args.reservationId, null)
            is EditWithReservationIdArgs -> Triple(null, args.reservationId, null)
            is EditWithReviewIdArgs -> Triple(null, null, args.reviewId)
        }
        // Ids that are null here are sent as empty strings.
        when (val postReviewResult = repository.fetchReviewsWithToken(providerId.orEmpty(), reservationId.orEmpty(), reviewId.orEmpty())) {
            is ApiResults.Success -> {
                emit(UploadLoadedState(postReviewResult.value))
            }

            is ApiResults.Failure -> {
                // A failure without an error is given a TravelError.Other, so the error state
                // always carries a value.
                emit(UploadErrorState(postReviewResult.error ?: TravelError.Other(IllegalStateException("No review form"))))
            }
        }
    }

}
