/*
 * Fetches a media-gallery page for a key, using the current user's access token and cookie from
 * the user repository.
 */
package app.review

import app.auth.session2.UserRepositoryRef
import app.review.edit.ApiClient
import app.result.ApiResults
import jp.co.valvilio.travel.andro.common.error.TravelError
import review.responses.ReviewListResponse
import kotlinx.coroutines.flow.first

class UserInfoFetcher(
    val getUserInfoUseCase: UserRepositoryRef,
    val apiClient: ApiClient
) {
    suspend fun fetchUserInfo(first: Int, second: Int, key: String) : ApiResults<ReviewListResponse, TravelError> {
        // first() suspends until userInfo emits. A null user gives a null access token, and a
        // missing cookie is passed as the empty string.
        val userInfo = getUserInfoUseCase.userRepository.userInfo.first()
        val accessToken = userInfo?.accessToken
        val rzCookie = getUserInfoUseCase.userRepository.userInfo.first().let { it?.rzCookie }

        return apiClient.getMediaGallery(key, first, second, accessToken, rzCookie.orEmpty())
    }
}
