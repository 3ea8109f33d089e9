/*
 * Reads the current access token, sends the links with it, and maps every API failure onto an
 * ErrorResponse, so callers see only two outcomes.
 */
package reviews

import app.result.ApiResults
import app.result.ApiResults.Failure
import app.result.ApiResults.Success
import app.auth.session2.UserRepositoryRef
import app.profile.models.UserInfo
import app.review.edit.ApiClient
import app.review.media.ErrorCode
import jp.co.valvilio.travel.andro.common.error.TravelError
import review.responses.ErrorResponse
import review.responses.ReviewProfileSns
import kotlinx.coroutines.flow.first
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json

class ReviewListLoader(
    private val getUserInfoUseCase: UserRepositoryRef,
    private val reviewsApiClient: ApiClient
) {
    /**
     * Saves the signed-in reviewer's SNS links (in their order). Client request errors become a decoded ErrorResponse, and every other failure becomes a
     * generic internal server error.
     */
    suspend operator fun invoke(snsLinks: List<ReviewProfileSns>): ApiResults<List<ReviewProfileSns>, ErrorResponse> {
        // Without user info (signed out) no request is made.
        val accessToken = (getUserInfoUseCase.userRepository.userInfo.first() as UserInfo?)?.accessToken
            ?: return Failure(ErrorResponse(code = ErrorCode.UNAUTHORIZED_USER, message = "User not authenticated"))
        // A success is rewrapped because its error type must change to ErrorResponse.
        return when (val result = reviewsApiClient.updateUserSns(snsLinks, accessToken)) {
            is Success -> Success(result.value)
            is Failure -> when (result.error) {
                is TravelError.Network.ClientRequestError<*> -> {
                    Failure(
                        try {
                            // The error body is read as a JSON array of ErrorResponse, and only
                            // its first entry is kept. A body with two errors yields the first,
                            // while an empty array makes first() throw and falls into the catch.
                            Json.decodeFromString(
                                ListSerializer(ErrorResponse.serializer()),
                                result.error.body.toString()
                            ).first()
                        } catch (error: Exception) {
                            // Any parse failure, such as a body that is not an array, ends here
                            // with the exception message appended.
                            ErrorResponse(
                                code = ErrorCode.INTERNAL_SERVER_ERROR,
                                message = "Json decode error: ${error.message}"
                            )
                        }
                    )
                }

                else -> Failure(
                    ErrorResponse(
                        code = ErrorCode.INTERNAL_SERVER_ERROR,
                        message = "Internal Server Error"
                    )
                )
            }
        }
    }
}
