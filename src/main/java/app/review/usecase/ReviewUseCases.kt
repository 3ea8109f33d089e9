package app.review.usecase

import app.auth.session2.UserRepositoryRef
import app.result.ApiResults
import app.review.edit.ApiClient
import jp.co.valvilio.travel.andro.common.error.TravelError
import jp.co.valvilio.travel.andro.network.common.models.AccessToken
import kotlinx.coroutines.flow.first

// The review actions of the my-review page (UserProfileViewModel), written from their caller:
// each sends one request of the review ApiClient with the signed-in user's token.

private suspend fun UserRepositoryRef.token(): AccessToken? = userRepository.userInfo.first()?.accessToken

private val notSignedIn get() = ApiResults.Failure(TravelError.Other(IllegalStateException("Not signed in")))

/** Likes a review, or takes the like back when [isLiked] is false. */
class UpdateReviewLikeStatusUseCase(
    private val apiClient: ApiClient,
    private val getUserInfoUseCase: UserRepositoryRef,
) {
    suspend operator fun invoke(reviewId: String, isLiked: Boolean): ApiResults<Unit, TravelError> {
        val token = getUserInfoUseCase.token() ?: return notSignedIn
        // The API's flag is inverted: true takes the like back.
        return apiClient.sendReviewLike(reviewId, !isLiked, token)
    }

    /** The same with a token the caller already has (the review gallery gets it from a login sync). */
    suspend operator fun invoke(accessToken: AccessToken, reviewId: String, isLiked: Boolean): ApiResults<Unit, TravelError> =
        apiClient.sendReviewLike(reviewId, !isLiked, accessToken)
}

/** Reports a review with the reason the user picked. */
class ReportReviewUseCase(
    private val apiClient: ApiClient,
    private val getUserInfoUseCase: UserRepositoryRef,
) {
    suspend operator fun invoke(reviewId: String, reason: String): ApiResults<Unit, TravelError> {
        val token = getUserInfoUseCase.token() ?: return notSignedIn
        return apiClient.reportReview(reviewId, reason, token)
    }
}

/** Counts the given reviews as viewed. */
class IncrementReviewViewsUseCase(
    private val apiClient: ApiClient,
) {
    suspend operator fun invoke(reviewIds: Collection<String>): ApiResults<Unit, TravelError> =
        apiClient.postReviewViews(LinkedHashSet(reviewIds))
}

/** Deletes one of the signed-in reviewer's reviews. */
class DeleteReviewUseCase(
    private val apiClient: ApiClient,
    private val getUserInfoUseCase: UserRepositoryRef,
) {
    suspend operator fun invoke(reviewId: String): ApiResults<Unit, TravelError> {
        val token = getUserInfoUseCase.token() ?: return notSignedIn
        return apiClient.deleteReview(reviewId, java.util.Locale.getDefault().language, token)
    }
}
