/*
 * Sets the anonymity status of one review profile, sending the current user's accessToken and
 * rzCookie from the user repository. When signed out both are null, the request is still made, and
 * the repository's result is returned unchanged.
 */
package reviews

import app.result.ApiResults
import app.auth.session2.UserRepositoryRef
import app.profile.models.UserInfo
import app.repository.coroutines.ReviewApiRepository
import jp.co.valvilio.travel.andro.common.error.TravelError
import kotlinx.coroutines.flow.first

class UserInfoLoader(
    private val apiClient: ReviewApiRepository,
    private val getUserInfoUseCase: UserRepositoryRef
) {
    suspend fun fetchTokenAndProfile(
        profileId: String,
        status: Boolean
    ): ApiResults<Unit, TravelError> {
        val accessToken = (getUserInfoUseCase.userRepository.userInfo.first() as UserInfo?)?.accessToken
        val rzCookie = (getUserInfoUseCase.userRepository.userInfo.first() as UserInfo?)?.rzCookie
        return apiClient.setAnonymity(profileId, status, accessToken, rzCookie)
    }
}
