/*
 * Fetches one page of reviews for a given user. It reads the signed-in user's access token and
 * builds a request with sort, offset, page size and reviewer id, leaving every other filter null.
 * It then passes the request to the review API client.
 */
package app.provider.usecase

import Dd.ReviewListRequestBody
import Dd.ReviewListRequestFrom
import app.auth.session2.UserRepositoryRef
import app.result.ApiResults
import app.review.edit.ApiClient
import jp.co.valvilio.travel.andro.common.error.TravelError
import jp.co.valvilio.travel.andro.common.utils.ReviewSort
import kotlinx.coroutines.flow.first
import review.responses.ReviewListResponse

/**
 * One page of a review list, filtered by reviewer. Written from its caller (the my-review page's
 * page loader, app.flows.ReviewLoadFunction.loadProfilePage): only the members it calls.
 */
class GetProviderReviewListUseCase(
    private val apiClient: ApiClient,
    private val getUserInfoUseCase: UserRepositoryRef,
) {
    suspend fun fetchReviews(
        adjustedPosition: Int,
        pageSize: Int,
        requestFromClient: ReviewListRequestFrom,
        reviewSort: ReviewSort,
        userId: String?,
    ): ApiResults<ReviewListResponse, TravelError> {
        // Takes only the first emitted user info. No user or no token returns a Failure here,
        // before any network call is made.
        val accessToken = getUserInfoUseCase.userRepository.userInfo.first()?.accessToken
            ?: return ApiResults.Failure(TravelError.Other(IllegalStateException("Not signed in")))
        // adjustedPosition goes in unchanged as the offset and pageSize as the limit, so 40 and 20
        // ask for the twenty items from offset 40.
        val body = ReviewListRequestBody(
            sortBy = reviewSort,
            offset = adjustedPosition,
            limit = pageSize,
            requestFrom = requestFromClient,
            userId = userId,
            providerId = null,
            keywords = null,
            topics = null,
            stayedMonths = null,
            overallScores = null,
            purposes = null,
            companions = null,
            additionalInformation = null,
            ageRanges = null,
            genders = null,
        )
        // The request source is sent twice: inside the body, and as its enum name in a separate
        // argument.
        return apiClient.fetchReviewList(body, accessToken, requestFromClient.name)
    }
}
