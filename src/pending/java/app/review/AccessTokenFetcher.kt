/*
 * Reads the current user from the repository and passes the key, cookie and access token, in that
 * order, to the API client.
 */
package app.review

import app.auth.session2.UserRepositoryRef
import app.profile.models.UserInfo
import app.review.edit.ApiClient
import ze.x_2

class AccessTokenFetcher(
    val getUserInfoUseCase: UserRepositoryRef,
    val apiClient: ApiClient
) {
    suspend fun fetchToken(key: String): Any? {
        // A null user gives null for both the access token and the cookie.
        val userInfo = x_2.s(getUserInfoUseCase.repository.userInfo) as UserInfo?
        val accessToken = userInfo?.accessToken
        val rzCookie = x_2.s(getUserInfoUseCase.repository.userInfo).let { (it as UserInfo?)?.rzCookie }

        return apiClient.a(key, rzCookie, accessToken)
    }

}
