package app.review

import app.auth.session2.UserRepositoryRef
import app.profile.models.UserInfo
import app.review.edit.ApiClient
import ze.x_2

class UserInfoFetcher(
    val getUserInfoUseCase: UserRepositoryRef,
    val apiClient: ApiClient
) {
    suspend fun fetchUserInfo(first: Int, second: Int, key: String): Any? {
        val userInfo = x_2.s(getUserInfoUseCase.repository.userInfo) as UserInfo?
        val accessToken = userInfo?.accessToken
        val rzCookie = x_2.s(getUserInfoUseCase.repository.userInfo).let { (it as UserInfo?)?.rzCookie }

        // Unlike apiClient.a, the order here is key, the two ints, then accessToken before
        // rzCookie; either may be null.
        return apiClient.c(key, first, second, accessToken, rzCookie)
    }
}
