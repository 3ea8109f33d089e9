/*
 * Posts a review request through the API client, attaching the access token and rzCookie taken
 * from the user repository's current user info; when no user info is emitted, both are passed as
 * null.
 */
package app.reviews2

import app.auth.session2.UserRepositoryRef
import app.result.ApiResults
import app.repository.coroutines.ReviewApiRepository
import review.postreview.data.PostReviewRequest
import kotlinx.coroutines.flow.first
import jp.co.valvilio.travel.andro.common.error.TravelError

class ReviewsByRequestFetcher(
    private val apiClient: ReviewApiRepository,
    private val getUserInfoUseCase: UserRepositoryRef
) {
    suspend fun fetchReviewsByRequest(reviewsRequest: PostReviewRequest): ApiResults<Unit, TravelError> {

        // Each first() call suspends until the userInfo flow emits once, then stops collecting.
        val userGeniusInfo = getUserInfoUseCase.userRepository.userInfo.first()

        val accessToken = userGeniusInfo?.accessToken

        val userInfo = getUserInfoUseCase.userRepository.userInfo.first()

        val token = userInfo?.rzCookie

        return apiClient.postReview(reviewsRequest, accessToken, token)
    }
}
