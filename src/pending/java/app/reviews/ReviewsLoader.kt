package app.reviews

import app.auth.session2.UserRepositoryRef
import app.result.ApiResults
import app.review.edit.ApiClient
import app.review.media.ErrorCode
import jp.co.valvilio.travel.andro.common.error.TravelError
import kotlinx.coroutines.flow.first
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json
import review.responses.ErrorResponse

class ReviewsLoader(
    private val getUserInfoUseCase: UserRepositoryRef,
    private val reviewsApiClient: ApiClient
) {

    suspend fun loadReviews(limit: String, offset: String): ApiResults.Result2 {
        // Reads only the current value of the flow and then stops collecting, so later updates are
        // not seen.
        val userInfo = getUserInfoUseCase.repository.userInfoFlow.first()
        val accessToken = userInfo?.accessToken

        // An empty offset is rejected the same way as a missing token, with the same response.
        // Limit is not checked.
        if (accessToken == null || offset.isEmpty()) {
            return ApiResults.Failure(
                ErrorResponse(
                    reason = ErrorCode.INTERNAL_SERVER_ERROR,
                    error = "nickname",
                    errorDescription = "Internal Server Error: User not authenticated or userId is null"
                )
            )
        }
        // Only the token, offset and limit are sent. The other filters are always passed as null.
        return when (val response = reviewsApiClient.getReviews(
            accessToken = accessToken,
            offset = offset,
            since = null,
            sort = null,
            timespan = null,
            limit = limit,
            email = null
        )) {
            is ApiResults.Success -> ApiResults.Success(response.value)
            is ApiResults.Failure -> {
                val userProfileError = response.value
                val errorResponse = when (userProfileError) {
                    is TravelError.Network.ClientRequestError -> {
                        try {
                            // The error body is expected to be a JSON list of error responses
                            val jsonString = userProfileError.body.toString()
                            // Only the first entry of the list is kept. An empty list makes
                            // first() throw, which is handled by the catch below.
                            val decodedJson = Json.decodeFromString(ListSerializer(ErrorResponse.serializer()), jsonString).first()
                            decodedJson
                        } catch (e: Exception) {
                            // A decode failure is returned as a Failure carrying the exception
                            // message instead of being thrown.
                            ErrorResponse(
                                reason = ErrorCode.INTERNAL_SERVER_ERROR,
                                error = "nickname",
                                errorDescription = "Json decode error: ${e.message}"
                            )
                        }
                    }
                    else -> {
                        // Errors other than ClientRequestError map to this fixed response.
                        ErrorResponse(
                            reason = ErrorCode.INTERNAL_SERVER_ERROR,
                            error = "nickname",
                            errorDescription = "Internal Server Error"
                        )
                    }
                }
                ApiResults.Failure(errorResponse)
            }
        }
    }
}
