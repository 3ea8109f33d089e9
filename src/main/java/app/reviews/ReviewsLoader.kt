/*
 * Changes the signed-in user's nickname through ApiClient and turns every outcome into ApiResults,
 * with an ErrorResponse on failure. The access token comes from the first value of the user info
 * flow, and no request is made without it or with an empty nickname. For a client request error,
 * the body is decoded as a JSON list of ErrorResponse and only the first entry is kept. Any other
 * failure, or a body that fails to decode, becomes INTERNAL_SERVER_ERROR on the nickname field.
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
import review.responses.ReviewSimpleUserProfile

class ReviewsLoader(
    private val getUserInfoUseCase: UserRepositoryRef,
    private val reviewsApiClient: ApiClient
) {

    suspend operator fun invoke(nickname: String, currentNickname: String): ApiResults<ReviewSimpleUserProfile, ErrorResponse> {
        // first() suspends until the flow emits once and then stops collecting, so the token is a
        // single snapshot taken on each call.
        val userInfo = getUserInfoUseCase.userRepository.userInfo.first()
        val accessToken = userInfo?.accessToken

        // An empty nickname is rejected the same way as a missing token, with the same response.
        // The current nickname is not checked.
        if (accessToken == null || nickname.isEmpty()) {
            return ApiResults.Failure(
                ErrorResponse(
                    code = ErrorCode.INTERNAL_SERVER_ERROR,
                    fieldName = "nickname",
                    message = "Internal Server Error: User not authenticated or userId is null"
                )
            )
        }
        // Only the token and the new nickname are sent; the other profile fields are left out
        // (null), so the server keeps them.
        return when (val response = reviewsApiClient.updateUserProfile(
            token = accessToken,
            userId = null,
            profileAvatar = null,
            coverImage = null,
            userBio = null,
            nickname = nickname,
            isAgeAndGenderVisible = null
        )) {
            is ApiResults.Success -> ApiResults.Success(response.value)
            is ApiResults.Failure -> {
                val userProfileError = response.error
                val errorResponse = when (userProfileError) {
                    is TravelError.Network.ClientRequestError<*> -> {
                        try {
                            // The error body is expected to be a JSON list of error responses
                            val jsonString = userProfileError.body.toString()
                            // first() throws on an empty list, so a body of "[]" lands in the
                            // catch below just like malformed JSON.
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
                        // Every failure that is not a client request error ends up here, and its
                        // details are dropped.
                        ErrorResponse(
                            code = ErrorCode.INTERNAL_SERVER_ERROR,
                            fieldName = "nickname",
                            message = "Internal Server Error"
                        )
                    }
                }
                // Callers only see the mapped ErrorResponse, because the original TravelError is
                // not passed on.
                ApiResults.Failure(errorResponse)
            }
        }
    }
}
