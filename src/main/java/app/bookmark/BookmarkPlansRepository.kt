/*
 * Registers a bookmark for a provider and optional plan through the API client, reading the
 * current device id and the signed-in user's access token from their flows at call time.
 */
package app.bookmark

import app.auth.session2.GetDeviceIdUseCase
import app.auth.session2.UserRepositoryRef
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.firstOrNull

class BookmarkPlansRepository(
    private val bookmarksApiClient: BookmarkApiRepository,
    private val getUserInfoUseCase: UserRepositoryRef,
    private val getDeviceIdUseCase: GetDeviceIdUseCase
) {

    /**
     * Suspends until a device id is emitted; the token is null when the user-info flow completes
     * without emitting or its first value is null.
     */
    suspend fun fetchBookmarkPlans(
        providerId: String,
        planId: String?
    ) =
        bookmarksApiClient.registerDomesticBookmark(
            providerId,
            planId,
            getDeviceIdUseCase.repository.deviceId.first(),
            getUserInfoUseCase.userRepository.userInfo.firstOrNull()?.accessToken
        )
}
