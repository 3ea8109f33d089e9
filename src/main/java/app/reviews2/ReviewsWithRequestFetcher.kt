/*
 * Sends an update of a review, passing the reviews string and the request body to the API client
 * together with the access token and rzCookie from the user repository's current user info; either
 * may be null and is passed on as it is.
 */
package app.reviews2

import app.auth.session2.UserRepositoryRef
import app.result.ApiResults
import app.repository.coroutines.ReviewApiRepository
import review.postreview.data.PostReviewRequest
import kotlinx.coroutines.flow.first
import jp.co.valvilio.travel.andro.common.error.TravelError

class ReviewsWithRequestFetcher(
    private val apiClient: ReviewApiRepository,
    private val getUserInfoUseCase: UserRepositoryRef
) {
    suspend fun fetchReviewsWithRequest(
        reviews: String,
        reviewsRequest: PostReviewRequest
    ): ApiResults<Unit, TravelError> {
        val userInfo = getUserInfoUseCase.userRepository.userInfo.first()
        val accessToken = userInfo?.accessToken

        // Each first() reads a separate emission of the flow, so the token and cookie can come
        // from different user info values.
        val userGeniusInfo = getUserInfoUseCase.userRepository.userInfo.first()

        val token = userGeniusInfo?.rzCookie

        return apiClient.updateReview(reviews, reviewsRequest, accessToken, token)
    }
}
