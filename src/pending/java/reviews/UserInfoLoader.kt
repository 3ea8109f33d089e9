package reviews

import app.result.ApiResults
import app.auth.session2.UserRepositoryRef
import app.profile.models.UserInfo
import app.repository.coroutines.ReviewApiRepository
import coroutineflow.FlowUtils

class UserInfoLoader(
    private val apiClient: ReviewApiRepository,
    private val getUserInfoUseCase: UserRepositoryRef
) {
    suspend fun fetchTokenAndProfile(
        profileId: String,
        status: Boolean
    ): ApiResults<Unit> {
        // The user info flow is read once for each field. With no user info, the token and cookie
        // are both null and are passed on as null.
        val accessToken = (FlowUtils.first(getUserInfoUseCase.repository.userInfoFlow) as UserInfo?)?.accessToken
        val rzCookie = (FlowUtils.first(getUserInfoUseCase.repository.userInfoFlow) as UserInfo?)?.rzCookie
        return apiClient.setAnonymity(profileId, status, accessToken, rzCookie)
    }
}
