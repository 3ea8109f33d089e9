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
import review.responses.ReviewProfileMedia
import coroutineflow.FlowUtils

class ReviewListLoader(
    private val getUserInfoUseCase: UserRepositoryRef,
    private val reviewsApiClient: ApiClient
) {
    /**
     * Client request errors become a decoded ErrorResponse, and every other failure becomes a
     * generic internal server error.
     */
    suspend fun fetchReviewsByIds(reviewIds: List<String>): ApiResults<ReviewProfileMedia> {
        // This is null when no user info is available.
        val accessToken = (FlowUtils.first(getUserInfoUseCase.repository.userInfoFlow) as UserInfo?)?.accessToken
        return when (val result = reviewsApiClient.getReviewsByIds(reviewIds, accessToken)) {
            is Success -> Success(result.value)
            is Failure -> when (result.error) {
                is TravelError.Network.ClientRequestError -> {
                    // The body is taken as a list, and its first entry is used. An empty list
                    // throws and falls through to the fallback.
                    Failure(
                        try {
                            (Oe.d_2.d.b(
                                Ne.d_2(ErrorResponse.serializer(), 0),
                                result.error.body.toString()
                            ) as List<*>).first() as ErrorResponse
                        } catch (error: Exception) {
                            // The message stays empty, and errorDetail carries the decode error
                            // text.
                            ErrorResponse(
                                code = ErrorCode.INTERNAL_SERVER_ERROR,
                                message = "",
                                errorDetail = "Json decode error: ${error.message}"
                            )
                        }
                    )
                }

                else -> Failure(
                    ErrorResponse(
                        code = ErrorCode.INTERNAL_SERVER_ERROR,
                        message = "",
                        errorDetail = "Internal Server Error"
                    )
                )
            }
        }
    }
}
