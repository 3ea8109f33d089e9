package app.postreview

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * Cold [Flow] that emits [Idle], then either the loaded [PostReviewForm] or an
 * [Error] for the review identified by the view model's navigation arguments.
 */
internal class ResultMappingFlow(
    private val viewModel: ReviewPostViewModel,
    private val repository: ReviewsWithTokenFetcher,
) {
    public operator fun invoke(): Flow<PostReviewPageState> = flow<PostReviewPageState> {
        // Idle goes out first so collectors have a value before the fetch completes.
        emit(Idle)
        // Only a new review sends a provider id; edits send exactly one of reservation id or
        // review id, the rest null.
        val (providerId, reservationId, reviewId) = when (val args = viewModel.navArgs) {
            is PostNewReviewArgs -> Triple(args.providerId, args.reservationId, null)
            is EditWithReservationIdArgs -> Triple(null, args.reservationId, null)
            is EditWithReviewIdArgs -> Triple(null, null, args.reviewId)
        }
        when (val postReviewResult = repository.fetchReviewsWithToken(providerId, reservationId, reviewId)) {
            is ApiResults.Success -> {
                emit(PostReviewForm(postReviewResult.data))
            }

            is ApiResults.Failure -> {
                emit(Error(postReviewResult.data))
            }
        }
    }

}
