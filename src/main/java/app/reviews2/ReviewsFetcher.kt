/*
 * Asks the API client for a generated title for the given text and returns the result with
 * ErrorResponse as its error type. The access token comes from the first userInfo emission, and
 * without one no request is made. A client request error is decoded from its JSON body; any other
 * failure gets a generic INTERNAL_SERVER_ERROR response.
 */
package app.reviews2

import app.auth.session2.UserRepositoryRef
import app.result.ApiResults
import app.repository.coroutines.ReviewApiRepository
import app.review.media.ErrorCode
import review.responses.ErrorResponse
import review.postreview.data.AIGeneratedTitle
import jp.co.valvilio.travel.andro.common.error.TravelError
import kotlinx.coroutines.flow.first
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json

class ReviewsFetcher(
    private val reviewsApiClient: ReviewApiRepository,
    private val getUserInfoUseCase: UserRepositoryRef
) {
    suspend fun fetchReviews(title: String): ApiResults<AIGeneratedTitle, ErrorResponse> {
        val userInfo = getUserInfoUseCase.userRepository.userInfo.first()
        val accessToken = userInfo?.accessToken

        // A null userInfo or a null accessToken skips the call and falls through to the
        // UNAUTHORIZED_USER failure at the end.
        accessToken?.let {
            val result = reviewsApiClient.generateTitle(title, it)
            return when (result) {
                is ApiResults.Success -> {
                    // The value is wrapped again into a result typed with ErrorResponse as its
                    // error type.
                    ApiResults.Success(result.value)
                }

                is ApiResults.Failure -> {
                    val errorResponse = when (result.error) {
                        is TravelError.Network.ClientRequestError<*> -> {
                            try {
                                // The body is read as a JSON array of error objects, and only the
                                // first one is kept; an empty array makes first() throw, which is
                                // then caught below.
                                Json.decodeFromString(
                                    ListSerializer(ErrorResponse.serializer()),
                                    result.error.body.toString()
                                )
                                    .first()
                            } catch (e: Exception) {
                                // Any decoding failure, including a malformed body or an empty
                                // array, becomes INTERNAL_SERVER_ERROR with the exception message
                                // in its text.
                                ErrorResponse(
                                    ErrorCode.INTERNAL_SERVER_ERROR,
                                    "",
                                    "Json decode error: ${e.message}"
                                )
                            }
                        }

                        else -> ErrorResponse(
                            ErrorCode.INTERNAL_SERVER_ERROR,
                            "",
                            "Internal Server Error"
                        )
                    }
                    ApiResults.Failure(error = errorResponse)
                }
            }
        }

        return ApiResults.Failure(
            error = ErrorResponse(
                ErrorCode.UNAUTHORIZED_USER,
                "",
                "Internal Server Error: User not authenticated or userId is null"
            )
        )
    }
}
