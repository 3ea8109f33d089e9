/*
 * Sends an API request with the content type, the season flag, and the user's token and cookie.
 */
package app.review

import app.auth.session2.UserRepositoryRef
import app.review.edit.ApiClient
import kotlinx.coroutines.flow.firstOrNull

class AccessTokenWithFlagLoader(
    private val getUserInfoUseCase: UserRepositoryRef,
    private val apiClient: ApiClient,
) {
    /**
     * Token and cookie come from two separate reads of the user info flow, and either is null if
     * the flow ends empty.
     */
    suspend fun fetchAccessToken(contentType: String, isSeasonReview: Boolean) =
        apiClient.requestWithTokenAndFlag(
            contentType,
            isSeasonReview,
            getUserInfoUseCase.userRepository.userInfo.firstOrNull()?.accessToken,
            getUserInfoUseCase.userRepository.userInfo.firstOrNull()?.rzCookie,
        )
}
