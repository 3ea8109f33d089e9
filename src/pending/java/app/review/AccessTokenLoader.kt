package app.review

import app.auth.session2.UserRepositoryRef
import app.review.edit.ApiClient
import kotlinx.coroutines.flow.firstOrNull

/**
 * A null token is still passed on (plain let, not ?.let), so missing user info never skips the
 * request.
 */
class AccessTokenLoader(
    private val getUserInfoUseCase: UserRepositoryRef,
    private val apiClient: ApiClient,
) {
    // The access token is read before the cookie, each from its own read of the user info flow
    suspend fun fetchAccessToken(contentType: String) =
        getUserInfoUseCase.userRepository.userInfo.firstOrNull()?.accessToken.let { accessToken ->
            apiClient.requestWithToken(
                contentType,
                getUserInfoUseCase.userRepository.userInfo.firstOrNull()?.rzCookie,
                accessToken,
            )
        }
}
