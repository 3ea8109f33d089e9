/*
 * Fetches the signed-in user's review profile through ApiClient and maps failures to an
 * ErrorResponse in the same way as the nickname update. Both the access token and rzCookie from
 * the first user info snapshot must be present, but only the token is sent. If either is missing,
 * the result is UNAUTHORIZED_USER and no request is made. A client request error body is decoded
 * as a JSON list and its first entry is returned, while other failures become
 * INTERNAL_SERVER_ERROR.
 */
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
import review.responses.ReviewUserProfile

class UserProfileLoader(
    private val getUserInfoUseCase: UserRepositoryRef,
    private val apiClient: ApiClient
) {
    suspend operator fun invoke(): ApiResults<ReviewUserProfile, ErrorResponse> {
        val userInfo = getUserInfoUseCase.userRepository.userInfo.first()
        val accessToken = userInfo?.accessToken
        val userId = userInfo?.rzCookie

        // Unlike the nickname update, this failure uses UNAUTHORIZED_USER, so callers can tell a
        // missing session apart from a server error.
        if (accessToken == null || userId == null) {
            return ApiResults.Failure(
                ErrorResponse(
                    code = ErrorCode.UNAUTHORIZED_USER,
                    fieldName = "nickname",
                    message = "Internal Server Error: User not authenticated or userId is null"
                )
            )
        }
        return when (val response = apiClient.fetchUserProfile(token = accessToken)) {
            is ApiResults.Success -> ApiResults.Success(response.value)
            is ApiResults.Failure -> {
                val userProfileError = response.error
                val errorResponse = when (userProfileError) {
                    is TravelError.Network.ClientRequestError<*> -> {
                        try {
                            // The error body is expected to be a JSON list of error responses
                            val jsonString = userProfileError.body.toString()
                            // An empty list body makes first() throw, and the catch below handles
                            // that like malformed JSON.
                            val decodedJson = Json.decodeFromString(ListSerializer(ErrorResponse.serializer()), jsonString).first()
                            decodedJson
                        } catch (e: Exception) {
                            ErrorResponse(
                                code = ErrorCode.INTERNAL_SERVER_ERROR,
                                fieldName = "nickname",
                                message = "Json decode error: ${e.message}"
                            )
                        }
                    }
                    else -> {
                        // Covers every failure that is not a client request error and keeps no
                        // detail from the original error.
                        ErrorResponse(
                            code = ErrorCode.INTERNAL_SERVER_ERROR,
                            fieldName = "nickname",
                            message = "Internal Server Error"
                        )
                    }
                }
                ApiResults.Failure(errorResponse)
            }
        }
    }
}
