/*
 * Loads a review form for the given userId, id and token, attaching the access token and rzCookie
 * read from the user repository's user info. A success is passed through unchanged. For a client
 * request error, the raw body is replaced by the first decoded ErrorResponse and the status code
 * is kept. Any other failure, or a body that cannot be decoded, is returned with its original
 * error.
 */
package app.reviews2

import app.auth.session2.UserRepositoryRef
import app.result.ApiResults
import app.repository.coroutines.ReviewApiRepository
import review.responses.ErrorResponse
import review.postreview.data.ReviewFormResponse
import jp.co.valvilio.travel.andro.common.error.TravelError
import kotlinx.coroutines.flow.first
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json

class ReviewsWithTokenFetcher(
    private val apiClient: ReviewApiRepository,
    private val getUserInfoUseCase: UserRepositoryRef
) {
    suspend fun fetchReviewsWithToken(userId: String, id: String,token: String): ApiResults<ReviewFormResponse, TravelError?> {

        val userInfo = getUserInfoUseCase.userRepository.userInfo.first()
        val accessToken = userInfo?.accessToken

        // A second read of the flow supplies the cookie; a null userInfo leaves the cookie null.
        val userInfoToken = getUserInfoUseCase.userRepository.userInfo.first()
        val cookie = userInfoToken?.rzCookie

        return when (val result =
            apiClient.getReviewForm(userId, id, token, accessToken, cookie)) {
            is ApiResults.Success -> {
                ApiResults.Success(result.value)
            }

            is ApiResults.Failure -> {
                var errorResponse:TravelError? =
                    when (result.error) {
                        is TravelError.Network.ClientRequestError<*> -> {
                            // Decoding expects a JSON array, and an empty array makes first()
                            // throw into the catch.
                            try {
                                // Replace the raw error body with the decoded error response
                                val code = result.error.code
                                TravelError.Network.ClientRequestError(
                                    Json.decodeFromString(
                                        ListSerializer(ErrorResponse.serializer()),
                                        result.error.body.toString()
                                    ).first(),
                                    code
                                )
                            } catch (e: Throwable) {
                               // Catching Throwable keeps the undecoded error whatever is thrown
                               // during decoding.
                               result.error
                            }
                        }

                        else -> result.error
                    }
                ApiResults.Failure(errorResponse)
            }
        }
    }
}
